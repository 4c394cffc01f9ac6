package app.monitoring

/** A screen whose apps list can be asked to rebuild itself. */
interface AppsRefreshListener {
    fun refreshAppList()
}
