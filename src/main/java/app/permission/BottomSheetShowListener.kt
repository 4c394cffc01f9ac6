/*
 * Restyles a Material bottom sheet once its dialog has been shown, and picks the changes by the
 * integer kind the owning fragment passes in. Each branch first casts the fragment to the class
 * that kind stands for. It then looks up the library's sheet container and clears its background.
 * Most branches also force the sheet fully open. Kinds 4 and 5 go further: they strip the
 * container's padding and clipping and stop the user from dragging the sheet. Dialogs attach this
 * listener in onCreateDialog, so the sheet view already exists when onShow runs.
 */
package app.permission

import android.content.DialogInterface
import android.widget.FrameLayout
import app.bottomsheet.NonDraggableBottomSheetFragment
import app.filter.FolderFilterDialog
import app.filter.SortDialog
import app.notification.dialogs.BaseNotificationDialog
import appsfilter.AppsFilterDialog
import appsfilter.AppsSortDialog
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

// kind tells which dialog the fragment is; a mismatch fails the cast
class BottomSheetShowListener(
    private val fragment: BottomSheetDialogFragment,
    private val kind: Int
) : DialogInterface.OnShowListener {

    /**
     * di must be a BottomSheetDialog, or the cast throws. The first lookup uses ?. and skips a
     * missing container, but the later lookups use !! and throw NullPointerException.
     */
    override fun onShow(di: DialogInterface) {
        when (kind) {
            0 -> {
                // The cast's value is never used; the statement only checks the fragment's class,
                // e.g. kind 0 paired with a PermissionDialog throws ClassCastException.
                fragment as DeleteApprovingDialog
                (di as BottomSheetDialog).run {
                    // R is the imported Material R, so design_bottom_sheet is the library's own
                    // sheet container; clearing its background leaves only the fragment's layout
                    // drawn.
                    findViewById<FrameLayout>(R.id.design_bottom_sheet)?.background = null
                }
            }
            1 -> {
                fragment as PermissionDialog
                (di as BottomSheetDialog).run {
                    findViewById<FrameLayout>(R.id.design_bottom_sheet)?.background = null
                }
            }
            2 -> {
                fragment as FolderFilterDialog
                (di as BottomSheetDialog).run {
                    findViewById<FrameLayout>(R.id.design_bottom_sheet)?.background = null
                }

                // This looks up the same container again; here !! makes a missing view fail
                // instead of being skipped.
                val bottomSheet = (di as BottomSheetDialog).findViewById<FrameLayout>(
                    R.id.design_bottom_sheet)
                // Expanded opens the sheet to full height rather than to its peek height.
                BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
            }
            3 -> {
                fragment as SortDialog
                (di as BottomSheetDialog).run {
                    findViewById<FrameLayout>(R.id.design_bottom_sheet)?.background = null
                }

                val bottomSheet = (di as BottomSheetDialog).findViewById<FrameLayout>(
                    R.id.design_bottom_sheet)
                BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
            }
            4 -> {
                fragment as NonDraggableBottomSheetFragment
                (di as BottomSheetDialog).apply {
                    findViewById<FrameLayout>(R.id.design_bottom_sheet)?.apply {
                        background = null
                        // Zero padding plus disabled child and outline clipping let the content
                        // fill the container and draw past its edges.
                        setPadding(0, 0, 0, 0)
                        clipChildren = false
                        clipToOutline = false
                    }

                    val bottomSheet = (di as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
                    val behavior = BottomSheetBehavior.from(bottomSheet!!)

                    // Dragging is turned off before the state is set, so the sheet opens expanded
                    // and the user cannot swipe it down.
                    behavior.isDraggable = false
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            // Same handling as kind 4, for BaseNotificationDialog.
            5 -> {
                fragment as BaseNotificationDialog
                (di as BottomSheetDialog).apply {
                    findViewById<FrameLayout>(R.id.design_bottom_sheet)?.apply {
                        background = null
                        setPadding(0, 0, 0, 0)
                        clipChildren = false
                        clipToOutline = false
                    }

                    val bottomSheet = (di as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
                    val behavior = BottomSheetBehavior.from(bottomSheet!!)

                    behavior.isDraggable = false
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            6 -> {
                fragment as AppsFilterDialog
                (di as BottomSheetDialog).run {
                    findViewById<FrameLayout>(R.id.design_bottom_sheet)?.background = null
                }

                val bottomSheet = (di as BottomSheetDialog).findViewById<FrameLayout>(
                    R.id.design_bottom_sheet)
                BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
            }
            else -> {
                // Any kind other than 0 to 6, e.g. 7 or -1, falls here and expects an
                // AppsSortDialog.
                fragment as AppsSortDialog
                (di as BottomSheetDialog).run {
                    findViewById<FrameLayout>(R.id.design_bottom_sheet)?.background = null
                }

                val bottomSheet = (di as BottomSheetDialog).findViewById<FrameLayout>(
                    R.id.design_bottom_sheet)
                BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
