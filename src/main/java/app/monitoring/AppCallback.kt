package app.monitoring

import app.usage.AppData

/** Told by the apps-monitoring list which app the user tapped. */
interface AppCallback {
    fun onAppClicked(app: AppData)
}
