/*
 * Shows a two-pane notification prompt: one pane sends the user to notification settings, the
 * other opens ActivityBoostP, and a blink animation runs on blinkView. The sheet closes through
 * the base class once the permission is present on resume.
 */
package app.notification.dialogs

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.TwoPaneBinding
import app.main.MainActivityCallback
import app.util.CursorUtils

class NotificationTypeADialog : BaseNotificationDialog() {

    /**
     * The caller must assign this before the left pane is tapped, because an unset lateinit throws
     * on access.
     */
    lateinit var callback: MainActivityCallback
    lateinit var binding: TwoPaneBinding

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = TwoPaneBinding.inflate(inflater, container, false)
        return binding.root
    }

    final override fun setupViews(view: View) {
        // Views are wired in onViewCreated
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.blinkView.apply {
            // Both values are dp converted to pixels with the system density; at density 2.0 this
            // passes -400f and 1000.
            CursorUtils.startBlinkAnimation(
                -(200 * Resources.getSystem().displayMetrics.density).toInt().toFloat(),
                (500 * Resources.getSystem().displayMetrics.density).toInt(),
                this
            )
        }

        binding.rightPane.setOnClickListener {
        val intent = Intent(requireContext(), ActivityBoostP::class.java)
        startActivity(intent)

        }

        binding.leftPane.setOnClickListener {
            // The block handed to gotoNotificationSettings reports the grant to the activity
            // through callback.
            requireContext().gotoNotificationSettings() {
                callback.onNotificationPermissionGranted()
            }
        }

    }
}
