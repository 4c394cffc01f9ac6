// Kind 22 repeats media3-ui PlayerControlViewLayoutManager.onOverflowButtonClick and kinds 18-21 PlayerControlView's settings clicks, which read private members
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.click

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.files.FileDirTask
import app.progress2.ProgressNavigation
import app.notification.dialogs.NotificationTypeCDialog
import app.locale.ConsumableValue
import app.locale.RecaptchaHelper
import network.RequestClient as AppCallback
import app.util.hideKeyboard
import com.bumptech.glide.c_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.g_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.h0_2
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.bytedance.sdk.openadsdk.activity.single.TTWebsiteActivity
import com.bytedance.sdk.openadsdk.common.us
import com.google.android.material.datepicker.MaterialDatePicker
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView
import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.data.file_manager.FileManagerFragment
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.PolicyFragment
import com.utils.antivirustoolkit.ui.about.AboutDataSettingsFragment
import com.utils.antivirustoolkit.ui.about.LicenseSdkFragment
import com.utils.antivirustoolkit.ui.antivirus.progress.AntivirusProgressFragment
import com.utils.antivirustoolkit.ui.permissions.PermissionIntroAFragment
import com.utils.antivirustoolkit.ui.permissions.PermissionRequestFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.accelerometer.CalibrationAccelerometerFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.compass.CalibrationCompassFragment
import app.filter.SortDialog
import app.battery.BatteryOptimizationDialog as AppViewHolder
import androidx.media3.common.TrackSelectionParameters as h_2
import androidx.media3.ui.PlayerControlView.AudioTrackSelectionAdapter
import androidx.media3.ui.PlayerControlView.SettingViewHolder
import androidx.media3.ui.PlayerControlView.TextTrackSelectionAdapter
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerControlViewLayoutManager
import app.base.ToolbarActivity as AppContext
import androidx.media3.common.util.Util
import androidx.media3.common.Player

/** Shared click listener; [kind] selects which handler runs for [target]. */
class ClickDispatcher(val target: Any?, val kind: Int) : View.OnClickListener {

    /**
     * Every branch casts target to the type its kind expects, so pairing a kind with a target of
     * another type throws ClassCastException at click time.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> { val c = target as ComponentWebView; ComponentWebView.a(c, view) }
            // The controller is looked up from the clicked view, so the view must sit inside a
            // navigation host.
            1 -> { val c = target as NavDirections; Navigation.findNavController(view).navigate(c) }
            2 -> { val t = target as FileManagerFragment
                val pbe = t.findNavController().previousBackStackEntry
                // A back-stack pop is used only when the previous destination is the dashboard;
                // otherwise the activity opens the dashboard itself.
                if (pbe != null && (pbe.destination?.id == R.id.dashboardFragment)) {
                    // If the pop fails, control falls through to openDashboard, so the dashboard
                    // is reached either way.
                    if (t.findNavController().popBackStack()) return
                }
                (t.activity as MainActivity).openDashboard() }
            3 -> { val t = target as PermissionIntroAFragment
                val b = Bundle()
                // With no context the check is skipped and navigation proceeds with an empty
                // bundle, so showPolicy is never set for a detached fragment.
                if (t.context != null) {
                    if (!c_2.B(t.context!!, "ALREADY_AGREED_1")) { b.putBoolean("showPolicy", true) }
                }
                t.findNavController().navigate(R.id.dashboardFragment, b) }
            4 -> { val t = target as PermissionRequestFragment; t.findNavController().popBackStack() }
            5 -> { val c = target as MaxNativeAd; MaxNativeAdView.b(c, view) }
            6 -> { val c = target as TTWebsiteActivity; TTWebsiteActivity.b(c, view) }
            7 -> { val c = target as us; us.a(c, view) }
            // The click is forwarded to the picker's header toggle; if that view is absent,
            // nothing happens.
            8 -> { val c = target as MaterialDatePicker<*>; c.requireView().findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle)?.performClick() }
            9 -> { val c = target as MoreOfferContainerView; MoreOfferContainerView.c(c, view) }
            10 -> { val c = target as SoundImageView; SoundImageView.b(c, view) }
            // The target is cast to a nullable function type, so a null target makes this kind a
            // no-op.
            11 -> { val c = target as (() -> Unit)?; c?.invoke() }
            12 -> { val c = target as g_2; c.a.a("https://cdn-f.adsmoloco.com/moloco-cdn/privacy.html") }
            // The adapter's current selection goes to the callback before the dialog closes.
            13 -> { val c = target as SortDialog; c.callback(c.adapter.selected); c.dismiss() }
            // The dialog is dismissed first; the callback is nullable, so it may be skipped.
            14 -> { val c = target as AppViewHolder; c.dismiss()
                c.callback?.invoke(false) }
            15 -> { val c = target as NotificationTypeCDialog; c.callback(false); c.dismiss() }
            16 -> { val t = target as MainActivity
                t.exitDialog?.dismiss()
                // The protected action runs only while the view model reports running; the exit
                // dialog is dismissed regardless.
                if (t.viewModel.running) RecaptchaHelper.runProtectedAction("rate_as", h0_2(10), h0_2(11)) }
            17 -> { val t = target as PolicyFragment
                // Missing arguments count as showAfter, and getBoolean returns false when the key
                // is absent, so only an explicit false or an absent key in a non-null bundle skips
                // the dialog.
                if (t.arguments == null || t.arguments!!.getBoolean("showAfter")) {
                    (t.activity as MainActivity).showPolicyDialog(h0_2(19)) }
                // The fragment pops itself in every case, after the optional dialog call.
                t.findNavController().popBackStack() }
            18 -> { val t = target as PlayerControlView
                t.onFullscreenButtonClicked(view) }
            19 -> { val t = target as AudioTrackSelectionAdapter; val u = t.controlView
                // With no player attached the click does nothing and the settings window stays
                // open.
                if (u.player != null) { val s = (u.player as Player).trackSelectionParameters
                    Util.SDK_INT
                    val builder = s.buildUpon()
                    // Type 1 is the audio track type in media3, so audio overrides are cleared and
                    // audio is re-enabled, which returns audio selection to automatic.
                    builder.clearOverridesOfType(1)
                    builder.setTrackTypeDisabled(1, false)
                    (u.player as Player).setTrackSelectionParameters(h_2(builder))
                    // Row 1 of the settings list is the audio row (see kind 20), so its subtitle
                    // text is reset to the automatic label.
                    u.settingsAdapter.subTexts[1] = u.resources.getString(R.string.exo_track_selection_auto)
                    u.settingsWindow.dismiss() } }
            20 -> { val t = target as SettingViewHolder; val controlView = t.controlView
                // Position 0 opens playback speed, position 1 audio tracks, and any other row just
                // closes the settings window.
                if (t.adapterPosition == 0) controlView.displaySettingsWindow(controlView.playbackSpeedAdapter, controlView.settingsButton)
                else if (t.adapterPosition == 1) controlView.displaySettingsWindow(controlView.audioTrackSelectionAdapter, controlView.settingsButton)
                else controlView.settingsWindow.dismiss() }
            21 -> { val t = target as TextTrackSelectionAdapter; val u = t.controlView
                if (u.player != null) { val s = (u.player as Player).trackSelectionParameters
                    val builder = s.buildUpon()
                    // Type 3 is the text track type in media3; clearing its overrides drops any
                    // manual subtitle choice before the window closes.
                    builder.clearOverridesOfType(3)
                    builder.setIgnoredTextSelectionFlags(-3)
                    (u.player as Player).setTrackSelectionParameters(h_2(builder))
                    u.settingsWindow.dismiss() } }
            22 -> { val t = target as PlayerControlViewLayoutManager; t.resetHideCallbacks()
                // Only the overflow show and hide buttons start an animation; any other view id
                // only resets the hide callbacks.
                if (view.id == R.id.exo_overflow_show) { t.overflowShowAnimator.start() }
                else if (view.id == R.id.exo_overflow_hide) { t.overflowHideAnimator.start() } }
            // The keyboard is hidden before finish so it does not stay up over the next screen.
            23 -> { val t = target as AppContext; t.hideKeyboard()
                t.finish() }
            24 -> { val t = target as AboutDataSettingsFragment
                (t.activity as MainActivity).onBackPressed() }
            25 -> { val t = target as LicenseSdkFragment
                (t.activity as MainActivity).onBackPressed() }
            26 -> { val t = target as CalibrationAccelerometerFragment
                val m = t.viewModel
                // An event is published only when a sensor reading exists; wrapping it in
                // ConsumableValue marks it as a single event for observers.
                val d = m.sensor.value; if (d != null) m.calibrationEvent.value = ConsumableValue(d) }
            27 -> { val t = target as CalibrationCompassFragment
                val m = t.viewModel
                // Same rule as the accelerometer case: a null compass reading leaves the state
                // unchanged.
                val d = m.compassValues.value; if (d != null) m.compassState.value = ConsumableValue(d) }
            28 -> { val t = target as FileDirTask
                t.handleClick() }
            else -> { val t = target as AntivirusProgressFragment
                // The ad helper's client is marked cancelled before leaving the screen.
                if (t.adHelper != null) { (t.adHelper?.client as AppCallback).cancelled = true }
                val m = t.mainViewModel
                // With an interstitial loaded, navigation is handed to ProgressNavigation with
                // argument 2; without one, the fragment navigates straight to the antivirus
                // screen.
                if (m.interstitial != null) { m.interstitial!!.showInterstitial(t.requireActivity(), ProgressNavigation(t,
                    2
                )
                ) } else {
                    // Any kind not listed above, including negative values, ends up in this
                    // branch, so those kinds require an AntivirusProgressFragment target.
                    t.findNavController().navigate(R.id.antivirusFragment)
                } }
        }
    }
}
