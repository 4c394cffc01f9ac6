package app.usage

/** A screen that shows app usage and is told when the usage data changes. */
interface AppsUpdateListener {
    fun onRefresh() {}
}
