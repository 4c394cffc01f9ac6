/*
 * Shows an icon card with two actions: bottomLayout opens notification settings and reports the
 * grant through callback, and topLayout calls the callback at once without opening settings. It
 * keeps the base dim level and relies on the base onResume to dismiss the sheet when the
 * permission exists.
 */
package app.notification.dialogs

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.IconCardBinding
import app.main.MainActivityCallback
import app.util.CursorUtils

class NotificationTypeDDialog : BaseNotificationDialog() {

    /**
     * Both click handlers use this, so it must be set before either one is tapped.
     */
    lateinit var callback: MainActivityCallback

    lateinit var binding: IconCardBinding

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = IconCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    final override fun setupViews(view: View) {
        // No image loading logic needed here since we use XML visuals
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.blinkView.apply {
            // The values are dp scaled by the system density, for example -400f and 1000 at
            // density 2.0.
            CursorUtils.startBlinkAnimation(
                -(200 * Resources.getSystem().displayMetrics.density).toInt().toFloat(),
                (500 * Resources.getSystem().displayMetrics.density).toInt(),
                this
            )
        }

        // Primary Button -> Request System Permission
        binding.bottomLayout .setOnClickListener {
            // Same Request Flow as A and C
            requireContext().gotoNotificationSettings  {
                callback.onNotificationPermissionGranted()
            }
        }

        // Unlike bottomLayout, this calls the callback directly, without any visit to settings.
        binding.topLayout.setOnClickListener {
           callback.onNotificationPermissionGranted()
        }

    }
}
