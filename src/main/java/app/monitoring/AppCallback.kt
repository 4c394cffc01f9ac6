package app.monitoring

/** The screen that holds the apps-monitoring list; a tapped row opens that app's details from it. */
interface AppCallback
