/*
 * Provides a full-height bottom sheet that subclasses fill with their own content, while the
 * shared lifecycle handles styling, dimming and closing once notification permission is present.
 * Subclasses supply the view through inflateContent and finish their wiring in setupViews.
 * onCreateView and onStart are final, so every subclass gets the same inflation path and the same
 * full-screen immersive sizing. On each resume the host MainActivity is asked for the permission,
 * and the sheet dismisses itself if it is granted, which is how returning from system settings
 * closes it.
 */
package app.notification.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import app.permission.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity

/**
 * Shared Bottom Sheet layout for all notification permission types.
 */
abstract class BaseNotificationDialog : BottomSheetDialogFragment() {

    // Abstract method to inflate the specific middle content
    abstract fun inflateContent(inflater: LayoutInflater, container: ViewGroup?): View

    abstract fun setupViews(view: View)

    /**
     * setStyle must run before the dialog is built, and calling it ahead of super.onCreate
     * guarantees that.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Apply the full-screen bottom sheet style
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogFullScreen)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With both flags off, back presses and outside taps do nothing, so the sheet only closes
        // through a dismiss call, such as the one in onResume or a subclass button.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        // Remove default animation to ensure instant appearance
        val window = dialog.window
        if (window != null) {
            window.setWindowAnimations(R.style.NoAnimation)
            window.setDimAmount(0.8f) // 80% Dim Background
        }

        // Standard Show Listener
        dialog.setOnShowListener(BottomSheetShowListener(this, 5))

        return dialog
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Subclasses assign their binding inside inflateContent, so the binding exists before
        // onViewCreated uses it.
        return inflateContent(inflater, container)
    }

    override fun onResume() {
        super.onResume()

        // The cast requires the host to be MainActivity. Subclasses that override onResume call
        // super first, so this dismissal still runs for them.
        if ((activity as MainActivity).hasNotificationPermission()) {
            dismiss()
        }
    }

    final override fun onStart() {
        super.onStart()
        val dialog = dialog as? BottomSheetDialog

        val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT

        dialog?.window?.apply {
            decorView.apply {
                // Hide system bars in sticky immersive mode
                systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
                    insets
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs before any subclass wiring, because every subclass calls super.onViewCreated
        // first.
        setupViews(view)
    }
}
