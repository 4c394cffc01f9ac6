package app.breadcrumbs

/** Receives clicks on the breadcrumbs of a path. */
interface BreadcrumbListener {
    fun onBreadcrumbClick(id: Int)
}
