package app.notification.dialogs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings

/** Privacy settings screen of notification dialog C: opens the system privacy settings, then closes. */
class PrivacySettingsActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(Settings.ACTION_PRIVACY_SETTINGS))
        finish()
    }
}
