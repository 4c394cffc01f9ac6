/*
 * Shows a switch card that opens notification settings when the user turns the switch on, and
 * turns the switch back off on resume while the permission is still missing. It dims the
 * background more than the base class. The sheet closes from rightIcon or, once the permission is
 * present, from the base onResume.
 */
package app.notification.dialogs

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.SwitchCardBinding
import app.main.MainActivityCallback
import app.util.CursorUtils
import com.utils.antivirustoolkit.ui.MainActivity

class NotificationTypeBDialog : BaseNotificationDialog() {

    lateinit var callback: MainActivityCallback

    lateinit var binding: SwitchCardBinding

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = SwitchCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    final override fun setupViews(view: View) {
        // No image loader needed. Views are set visually in XML.
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // 90% Dim Background for this specific type
        dialog.window?.setDimAmount(0.9f)
        return dialog
    }

    // Reverts the switch while the permission is still missing
    final override fun onResume() {
        super.onResume()


        if (!(activity as MainActivity).hasNotificationPermission()) {
            // The programmatic uncheck fires the change listener with false, which the isChecked
            // guard ignores, so settings are not reopened.
            binding.switchView.isChecked = false
            return
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.blinkView.apply {
            // These are the same dp-to-pixel values as in the other dialogs; at density 3.0 they
            // come to -600f and 1500.
            CursorUtils.startBlinkAnimation(
                -(200 * Resources.getSystem().displayMetrics.density).toInt().toFloat(),
                (500 * Resources.getSystem().displayMetrics.density).toInt(),
                this
            )
        }

        binding.rightIcon.setOnClickListener {
            dialog?.dismiss()
        }

        // Toggle Click -> Instant Open Settings (No extra dialogs)
        binding.switchView.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                requireContext().gotoNotificationSettings {
                    callback.onNotificationPermissionGranted()
                }
            }
        }

        // An empty listener still makes the container clickable, so taps on it are consumed and do
        // nothing.
        binding.containerLayout.setOnClickListener {
        }
    }
}
