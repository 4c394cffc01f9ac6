/*
 * Shows a permission guide at 95% dim whose content area is resized to its parent after layout.
 * Its primary button closes the sheet and opens notification settings, and its secondary button
 * shows a toast and closes it. Neither handler calls callback, so grant-driven closing comes only
 * from the base onResume check.
 */
package app.notification.dialogs

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.databinding.GeneratedPermissionGuideBinding
import app.main.MainActivityCallback
import app.util.CursorUtils

class NotificationTypeEDialog : BaseNotificationDialog() {

    lateinit var callback: MainActivityCallback
    lateinit var binding: GeneratedPermissionGuideBinding

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = GeneratedPermissionGuideBinding.inflate(inflater, container, false)
        return binding.root
    }

    final override fun setupViews(view: View) {
        // No action
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // 95% Dim Background for this specific type
        dialog.window?.setDimAmount(0.95f)
        return dialog
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.blinkView.apply {
            CursorUtils.startBlinkAnimation(
                -(200 * Resources.getSystem().displayMetrics.density).toInt().toFloat(),
                (500 * Resources.getSystem().displayMetrics.density).toInt(),
                this
            )
        }

        // Size the content to its parent once it has been laid out
        binding.contentView.post {
            // post defers the sizing until after a layout pass, so parent.width is real. By then
            // the fragment may have been removed, which is why isAdded is checked.
            if (isAdded) {
                val parent = binding.contentView.parent as? View
                if (parent != null) {
                    binding.contentView.layoutParams.width = parent.width
                    // Height is 1.15 times the parent width; a 1000 px wide parent gives 1150 px.
                    binding.contentView.layoutParams.height = (parent.width * 1.15).toInt()
                    // Changing layoutParams in place has no effect until requestLayout asks for a
                    // new pass.
                    binding.contentView.requestLayout()
                }
            }
        }

        // dismiss runs before settings open, and the empty block means nothing is reported to
        // callback.
        binding.primaryButton.setOnClickListener {
            // Dismiss this dialog now
            dismiss()

            // Open Settings directly
                requireContext().gotoNotificationSettings {
                }

        }

        // This closes the sheet without opening settings, after a fixed-text toast.
        binding.secondaryButton.setOnClickListener {

            // Let user know the consequence
            Toast.makeText(requireContext(), "Avoid future threats", Toast.LENGTH_LONG).show()
            dismiss()

        }
    }
}
