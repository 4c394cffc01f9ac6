/*
 * Handles a tap on one breadcrumb, identified by its child index in the breadcrumbs container.
 * Mode 0 forwards any tap to the breadcrumbs listener as long as that child still exists. Any
 * other mode also requires the tapped view to be that child. It then compares the item's path with
 * the current path, so a tap on the active crumb scrolls the bar instead of navigating.
 */
package app.breadcrumbs

import android.view.View
import app.filedirs.FileDirItem
import com.alnero.filemanager.views.Breadcrumbs

class BreadcrumbClickListener(
    private val breadcrumbs: Breadcrumbs,
    private val index: Int,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                if (breadcrumbs.container.getChildAt(index) != null) {
                    breadcrumbs.listener?.onBreadcrumbClick(index)
                }
            }
            else -> {
                // The identity check ignores stale listeners whose index now points at a different
                // child after the crumbs were rebuilt.
                if (breadcrumbs.container.getChildAt(index) != null && breadcrumbs.container.getChildAt(
                        index
                    ) == v
                ) {
                    val tag = v.tag
                    val pathItem = (tag as? FileDirItem)?.path
                    // Trailing slashes are trimmed on both sides, so "/sdcard/" and "/sdcard"
                    // count as the same directory. A tag that is not a FileDirItem yields null,
                    // which never matches, so it navigates.
                    val currentDirName = pathItem?.trimEnd('/')
                    val activeDirName = breadcrumbs.currentPath.trimEnd('/')

                    // Check for click on active item.
                    if (currentDirName == activeDirName) {
                        breadcrumbs.scrollToCurrent()
                    } else {
                        // It's not active so move to it
                        breadcrumbs.listener?.onBreadcrumbClick(index)
                    }
                }
            }
        }
    }

}
