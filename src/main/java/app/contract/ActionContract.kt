package app.contract

/** Marks the activity that handles the section actions started from shortcuts, widgets and notifications. */
interface ActionContract
