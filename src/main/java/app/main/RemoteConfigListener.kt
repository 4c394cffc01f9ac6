/*
 * Completion listener for a Firebase Remote Config task that copies remote values into the
 * activity and its view model. Mode 0 only picks the ad provider and starts ad mediation whether
 * or not the task succeeded. Any other mode reads the config keys, writes one of them to shared
 * preferences and the rest to the view model. It also schedules a one-time language event through
 * DelayedAction and creates the AdRevenueTracker from the two remote thresholds.
 */
package app.main

import android.os.Handler
import android.os.Looper
import com.bumptech.glide.c_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.h0_2
import com.utils.antivirustoolkit.ui.MainActivity
import ads.manager.AdRevenueTracker
import app.model.ScanLevel
import app.ads.AdProviderType

class RemoteConfigListener(
    val remoteConfig: FirebaseRemoteConfig,
    val activity: MainActivity,
    val mode: Int
) : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        when (mode) {
            0 -> {
                // On success the provider is set to ADMOB; a failed task leaves the current
                // provider unchanged.
                if (task.isSuccessful) {
                    remoteConfig.getString("mediator")
                    activity.viewModel.adProvider = AdProviderType.ADMOB
                    activity.initAdMediation()
                } else {
                    activity.initAdMediation()
                }
            }
            else -> {
                // Every read and assignment sits in one try block, so an exception part way
                // through leaves earlier values applied and later ones unset, including the
                // tracker. The error is only printed.
                try {
                    val notificationDelay = remoteConfig.getLong("notification_delay_h")
                    val notificationActionedEnabled = remoteConfig.getBoolean("notification_actioned_enabled")
                    remoteConfig.getBoolean("on_start_ad_progress")
                    val forceEnglishTranslation = remoteConfig.getBoolean("force_english_translation")
                    val recaptchaEnabled = remoteConfig.getBoolean("recapcha_enabled")
                    val googleThreshold = remoteConfig.getDouble("threshold_value_google")
                    val adjustThreshold = remoteConfig.getDouble("threshold_value_adjust")
                    val batteryOptimizationRequest = remoteConfig.getBoolean("battery_optimization_request")
                    val languageSelectionRequest = remoteConfig.getBoolean("language_selection_request")
                    val phLanguageSelectionRequest = remoteConfig.getBoolean("ph_language_selection_request")
                    val exitDialogEnabled = remoteConfig.getBoolean("exit_dialog_enabled")
                    activity.viewModel.firstRun = remoteConfig.getBoolean("on_start_sensors_flow_enabled")
                    // commit writes synchronously on the calling thread before the next values are
                    // applied.
                    activity.getSharedPreferences("settings_2", 4).edit()
                        .putBoolean("notification_actioned_enabled", notificationActionedEnabled)
                        .commit()
                    // A remote delay of 0 skips the call below entirely.
                    if (notificationDelay != 0L) {
                        c_2.Z(activity, "notification_delay", notificationDelay)
                    }
                    val requestType = remoteConfig.getString("notification_request_type")
                    activity.viewModel.setAdType(requestType)
                    activity.viewModel.remoteConfigApplied = true
                    activity.viewModel
                    // Values land in view model fields that differ from their key names.
                    // force_english_translation sets scanning, the two language flags set
                    // connected and monitoring, battery optimization sets active, the exit dialog
                    // sets paused and recaptcha sets running.
                    activity.viewModel.scanning = forceEnglishTranslation
                    activity.viewModel.setType(remoteConfig.getString("recommendation_view_type"))
                    activity.viewModel.connected = languageSelectionRequest
                    activity.viewModel.monitoring = phLanguageSelectionRequest
                    activity.viewModel.active = batteryOptimizationRequest
                    activity.viewModel.paused = exitDialogEnabled
                    activity.viewModel.running = recaptchaEnabled
                    val viewModel = activity.viewModel
                    val introType = remoteConfig.getString("permission_intro_type")
                    // For example, "type_a" gives ScanLevel.A, while "type_base" or any unknown
                    // value gives ScanLevel.BASE.
                    viewModel.subType = if (introType == "type_base") {
                        ScanLevel.BASE
                    } else if (introType == "type_a") {
                        ScanLevel.A
                    } else {
                        ScanLevel.BASE
                    }
                    // Reports a non-English system language once per install.
                    if (!c_2.B(activity, "not_english_sent")) {
                        c_2.W(activity, "not_english_sent", true)
                        // After 2000 ms this runs DelayedAction mode 1 on the main looper, which
                        // logs only when the system language is not English.
                        Handler(Looper.getMainLooper()).postDelayed(DelayedAction(activity, 1), 2000L)
                    }
                    activity.revengeManager = AdRevenueTracker(
                        activity,
                        googleThreshold,
                        adjustThreshold,
                        MainActivityCallback(activity, 0),
                        h0_2(8)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
