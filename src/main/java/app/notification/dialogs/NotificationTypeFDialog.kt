/*
 * Shows a switch item whose toggle opens notification settings when switched on and is reset to
 * off on resume while the permission is missing. Both arrowView and rootLayout close the sheet on
 * tap. Apart from the base onResume dismissal, these are the only ways out, since back presses and
 * outside taps are disabled.
 */
package app.notification.dialogs

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.BaseSwitchItemBinding
import app.main.MainActivityCallback
import app.util.CursorUtils
import com.utils.antivirustoolkit.ui.MainActivity

class NotificationTypeFDialog : BaseNotificationDialog() {

    /**
     * This must be set before the toggle is switched on, because the settings block reads it.
     */
    lateinit var callback: MainActivityCallback

    lateinit var binding: BaseSwitchItemBinding

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = BaseSwitchItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    final override fun setupViews(view: View) {
        // No image loader needed
    }

    // Reverts the toggle when the user returns without granting the permission
    final override fun onResume() {
        super.onResume()

        if (!(activity as MainActivity).hasNotificationPermission()) {
            // Setting false calls the change listener with isChecked false, which is ignored, so
            // this reset does not reopen settings.
            binding.toggleSwitch.isChecked = false
            return
        }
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

        // Toggle Click -> Instant Navigation
        binding.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // The block passed here reports the grant to the activity through callback.
                requireContext().gotoNotificationSettings  {
                    callback.onNotificationPermissionGranted()
                }
            }
        }

        binding.arrowView.setOnClickListener {
            dialog?.dismiss()
        }

        binding.rootLayout.setOnClickListener {
            // Any tap that reaches rootLayout dismisses the sheet, just as arrowView does.
            dialog?.dismiss()
        }
    }
}
