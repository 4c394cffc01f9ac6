/*
 * Shows a settings-row prompt whose switch opens notification settings when turned on and is reset
 * to off on every resume without the permission. Tapping contentLayout opens
 * PrivacySettingsActivity instead. The base class dismisses the sheet once the permission is
 * present.
 */
package app.notification.dialogs

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.SettingsRowBindingBase
import app.main.MainActivityCallback
import app.util.CursorUtils
import com.utils.antivirustoolkit.ui.MainActivity

class NotificationTypeCDialog : BaseNotificationDialog() {

    /**
     * This must be set before the switch is turned on, because the settings block reads it.
     */
    lateinit var callback: MainActivityCallback

    lateinit var binding: SettingsRowBindingBase

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = SettingsRowBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    final override fun setupViews(view: View) {
        // No image loader needed
    }

    // Reverts the switch every time the app resumes without the permission
    final override fun onResume() {
        super.onResume()

        if (!(activity as MainActivity).hasNotificationPermission()) {
            // Unchecking here triggers the listener with false, which does nothing, so only a user
            // toggle to on opens settings again.
            binding.switchView.isChecked = false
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

        // Toggle Click -> Instant Open Settings (No check loading)
        binding.switchView.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {

                // The block passed here reports the grant to the activity through callback.
                requireContext().gotoNotificationSettings {
                    callback.onNotificationPermissionGranted()
                }
            }
        }

        binding.contentLayout.setOnClickListener {
            // The non-cancelable sheet stays open underneath, and its onResume runs again when the
            // user comes back.
            val intent = Intent(requireContext(), PrivacySettingsActivity::class.java)
          startActivity(intent)
        }
    }
}
