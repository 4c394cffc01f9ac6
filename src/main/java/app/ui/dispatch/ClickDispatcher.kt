/*
 * Routes one View.OnClickListener implementation to many unrelated click handlers. The integer
 * action picks a branch, and target is cast to the type that branch expects, so a mismatched pair
 * of target and action makes onClick throw ClassCastException. Most branches do one of four
 * things: push a LiveData value into a screen's view model, navigate with that screen's
 * NavController, show a dialog or prompt, or forward the view to a static a method on the target's
 * class. Any action outside 0 to 28 falls through to the ComponentTextView branch.
 */
package app.ui.dispatch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.biometric.auth.AuthPromptHost
import androidx.biometric.auth.Class2BiometricAuthPrompt
import androidx.navigation.fragment.findNavController
import app.locale.ConsumableValue
import app.locale.RecaptchaHelper
import appsfilter.AppsSortDialog
import app.biometric.AuthCallback
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.inmobi.media.C3
import com.inmobi.media.Em
import com.inmobi.media.Fm
import com.inmobi.media.O3
import com.mbridge.msdk.config.dynamic.baseview.ComponentButton
import com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentGridView
import com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView
import com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView
import com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentListView
import com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView
import com.mbridge.msdk.config.dynamic.baseview.ComponentTextView
import com.simplemobiletools.commons.views.BiometricIdTab
import com.simplemobiletools.commons.views.FingerprintTab
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.antivirus.result.AntivirusResultFragment
import com.utils.antivirustoolkit.ui.info_memory.InfoMemoryFragment
import com.utils.antivirustoolkit.ui.intro.IntroFragment
import com.utils.antivirustoolkit.ui.intro.IntroProgressFragment
import com.utils.antivirustoolkit.ui.junk.JunkFragment
import com.utils.antivirustoolkit.ui.junk.success.JunkSuccessFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.gyroscope.CalibrationGyroscopeFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.light.CalibrationLightFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.proximity.CalibrationProxomityFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.step.CalibrationStepFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.success.CalibrationSuccessFragment
import com.utils.antivirustoolkit.ui.splash.SplashFragment
import intro.DismissListener
import intro.IntroFragmentAction
import intro.LanguageSelectListener
import app.model.SensorType

/**
 * Click listener shared by several screens; [action] selects which handler runs for [target].
 */
class ClickDispatcher(
    val target: Any,
    val action: Int
) : View.OnClickListener {
    /**
     * All state is read from target at click time, so a tap sees whatever the view model holds at
     * that moment; v is used only by the branches that forward to a static a method.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val fragment = target as CalibrationGyroscopeFragment
                val vm = fragment.viewModel
                (vm.sensorData.value)?.let {
                    vm.sensorResult.value = ConsumableValue(it)
                }
            }

            1 -> {
                val fragment = target as AntivirusResultFragment
                fragment.findNavController().navigate(R.id.action_antivirusResultFragment_to_dashboardFragment)
            }

            2 -> {
                val fragment = target as CalibrationLightFragment
                val vm = fragment.viewModel
                (vm.sensor.value)?.let{ vm.stateLiveData.value = true
                }
            }

            3 -> {
                val fragment = target as CalibrationProxomityFragment
                val vm = fragment.viewModel
                (vm.sensorData.value)?.let{
                    vm.sensorResult.value = ConsumableValue(it)
                }
            }

            4 -> {
                val fragment = target as AppsSortDialog
                // The adapter's current selection goes to resultCallback before dismiss, so the
                // callback runs while the dialog is still showing.
                fragment.resultCallback.invoke(fragment.adapter.selected)
                fragment.dismiss()
            }

            5 -> {
                val fragment = target as CalibrationStepFragment
                val vm = fragment.viewModel
                (vm.stepCount.value)?.let{
                    vm.stepGoal.value = ConsumableValue(it)
                }
            }

            6 -> {
                val fragment = target as CalibrationSuccessFragment
                // A null list and an empty list both end the handler silently; only the first
                // entry's sensor decides the next screen.
                val data = fragment.mainViewModel.dataLiveData.value  ?: return@onClick
                val data1 = data.firstOrNull() ?: return@onClick
                // Navigation from a destination that no longer has this action throws
                // IllegalArgumentException, so the handler leaves when the controller has already
                // moved on, e.g. after a fast double tap.
                if(fragment.findNavController().currentDestination?.id != R.id.calibrationSuccessFragment){
                    return@onClick
                }

                // valueOf throws IllegalArgumentException unless the stored string exactly matches
                // a constant name; any constant not listed falls to the empty else and nothing
                // happens.
                when(SensorType.valueOf(data1.sensor)){
                    SensorType.ACCELEROMETER-> fragment.findNavController().navigate(R.id.action_calibrationSuccessFragment_to_calibrationAccelerometerFragment)
                    SensorType.GYROSCOPE -> fragment.findNavController().navigate(R.id.action_calibrationSuccessFragment_to_calibrationGyroscopeFragment)
                    SensorType.COMPASS -> fragment.findNavController().navigate(R.id.action_calibrationSuccessFragment_to_calibrationCompassFragment)
                    SensorType.LIGHT -> fragment.findNavController().navigate(R.id.action_calibrationSuccessFragment_to_calibartionLightFragment)
                    SensorType.PROXIMITY -> fragment.findNavController().navigate(R.id.action_calibrationSuccessFragment_to_calibrationProxomityFragment)
                    SensorType.TOUCH_SCREEN -> fragment.findNavController().navigate(R.id.action_calibrationSuccessFragment_to_calibrationTouchScreenFragment)
                    SensorType.PIXEL -> fragment.findNavController().navigate(R.id.action_calibrationSuccessFragment_to_calibrationPixelFragment)
                    SensorType.STEP -> fragment.findNavController().navigate(R.id.action_calibrationSuccessFragment_to_calibrationStepFragment)
                    else -> {

                    }
                }
            }


            7 -> {
                val fragment = target as BiometricIdTab
                // With no attached activity nothing happens; the activity supplies both the prompt
                // strings and the AuthPromptHost.
                val info = fragment.biometricPromptHost.activity ?: return@onClick
                // Bound reference, so AuthCallback calls receivedHash on this tab's hashListener
                // together with the activity.
                val hashCallback = fragment.hashListener::receivedHash
                // A Class 2 prompt accepts weak as well as strong biometrics; title and negative
                // button text come from R.string.authenticate and R.string.cancel.
                Class2BiometricAuthPrompt.Builder(
                    info.getText(R.string.authenticate),
                    info.getText(R.string.cancel)
                ).build().startAuthentication(AuthPromptHost(info), AuthCallback(hashCallback, info))
            }

            8 -> {
                val fragment = target as FingerprintTab
                // Opens the top-level system Settings screen through the tab's own context.
                val settingsIntent = Intent(Settings.ACTION_SETTINGS)
                fragment.context.startActivity(settingsIntent)
            }

            9 -> {
                val fragment = target as SplashFragment
                val activity = fragment.activity ?: return@onClick
                // The event fires at most once until app data is cleared. The flag is written
                // before trackEvent, and apply() updates the in-memory value at once while saving
                // asynchronously, so a quick second tap already reads true.
                val prefs = activity.getSharedPreferences("adjust_once_prefs", Context.MODE_PRIVATE)
                if (!prefs.getBoolean("token_invisible_click", false)) {
                    val adjustEvent = AdjustEvent("fnf02y")
                    prefs.edit().putBoolean("token_invisible_click", true).apply()
                    Adjust.trackEvent(adjustEvent)
                }
            }

            // Actions 10 to 12 hand the target and the clicked view to a static a; action 11 casts
            // to Fm but calls through Em.
            10-> C3.a(target as C3, v)
            11 -> Em.a(target as Fm, v)
            12 -> O3.a(target as O3, v)


            13 -> {
                val fragment = target as InfoMemoryFragment
                // The handler pops only when the previous entry is the dashboard and the pop
                // succeeds. In every other case, including an empty back stack where
                // previousBackStackEntry is null, the activity opens the dashboard, which requires
                // the host to be MainActivity.
                val currentEntry = fragment.findNavController().previousBackStackEntry
                if (currentEntry?.destination?.id == R.id.dashboardFragment &&
                    fragment.findNavController().popBackStack()) {
                } else {
                    (fragment.activity as MainActivity).openDashboard()
                }
            }

            14 -> {
                val fragment = target as IntroFragment
                // This call runs before the interstitial check, so it happens on both paths below.
                com.bumptech.glide.c_2.W(fragment.requireContext(), "FIRST_START", false)
                // With no interstitial, navigateNext runs immediately instead of the ad; otherwise
                // IntroFragmentAction with code 0 is passed as the ad's listener.
                val interstitialAd = fragment.mainViewModel.interstitial ?: return@onClick fragment.navigateNext()
                interstitialAd.showInterstitial(fragment.requireActivity(), IntroFragmentAction(fragment, 0))
            }

            15 -> {
                (target as BottomSheetDialog).dismiss()
            }

            // When not monitoring and connected, the two-button dialog_language_ph sheet is shown;
            // when not monitoring and offline, the intro finishes; when monitoring, the
            // three-button dialog_language sheet is shown. Each sheet appears at most once per
            // view model because languageChosen is set before building it.
            16 -> { (target as IntroProgressFragment).run {
                if (!mainViewModel.monitoring){
                    if (mainViewModel.connected) {
                        // DismissListener code 1 belongs to this sheet; the monitoring path uses
                        // code 0.
                        val listener = DismissListener(this, 1)
                        if (!viewModel.languageChosen) {
                            viewModel.languageChosen = true
                            BottomSheetDialog(requireContext(), R.style.CustomAlertDialog).apply {
                                val view = LayoutInflater.from(requireContext())
                                    .inflate(R.layout.dialog_language_ph, null)
                                // Codes 0 and 1 distinguish this sheet's buttons; the other sheet
                                // uses 2 to 4, so no code repeats across the two sheets.
                                view.findViewById<AppCompatButton>(R.id.selectFirstBtn)!!.setOnClickListener(LanguageSelectListener(this@run, this, Firebase.analytics, 0))
                                view.findViewById<AppCompatButton>(R.id.selectSecondBtn)!!.setOnClickListener(LanguageSelectListener(this@run, this, Firebase.analytics, 1))
                                setOnDismissListener(com.vungle.ads.internal.presenter.c_2(listener, 2))
                                // Back press and outside taps cannot close the sheet, so it ends
                                // only through its buttons or an explicit dismiss, which then
                                // reaches the dismiss listener.
                                setCancelable(false)
                                setCanceledOnTouchOutside(false)
                                setContentView(view)
                                show()
                            }
                        }
                    } else finishIntro()
                } else {
                    val listener = DismissListener(this, 0)
                    if (!viewModel.languageChosen) {
                        viewModel.languageChosen = true
                        BottomSheetDialog(requireContext(), R.style.CustomAlertDialog).apply {
                            val view = LayoutInflater.from(requireContext())
                                .inflate(R.layout.dialog_language, null)
                            view.findViewById<AppCompatButton>(R.id.selectFirstBtn)!!
                                .setOnClickListener(
                                    LanguageSelectListener(
                                        this@run,
                                        this,
                                        Firebase.analytics,
                                        2
                                    )
                                )
                            view.findViewById<AppCompatButton>(R.id.selectSecondBtn)!!
                                .setOnClickListener(
                                    LanguageSelectListener(
                                        this@run,
                                        this,
                                        Firebase.analytics,
                                        3
                                    )
                                )
                            view.findViewById<AppCompatButton>(R.id.selectThreadBtn)!!
                                .setOnClickListener(
                                    LanguageSelectListener(
                                        this@run,
                                        this,
                                        Firebase.analytics,
                                        4
                                    )
                                )
                            // The dismiss wrapper gets code 1 here and code 2 on the connected
                            // path.
                            setOnDismissListener(com.vungle.ads.internal.presenter.c_2(listener, 1))
                            setCancelable(false)
                            setCanceledOnTouchOutside(false)
                            setContentView(view)
                            show()
                        }
                    }
                }
                // Runs after the branch above and independently of it, whenever running is true,
                // under the first_scan action name.
                if (mainViewModel.running) {
                    RecaptchaHelper.runProtectedAction(
                        "first_scan",
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.h0_2(10),
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.h0_2(11)
                    )
                }
            } }

            17 -> {
                val fragment = target as JunkFragment
                // The timestamp is stored under LAST_JUNK_CLEAN only when a context is attached; a
                // detached fragment skips this but still continues below.
                fragment.context?.let {
                    com.bumptech.glide.c_2.Y(it, "LAST_JUNK_CLEAN", System.currentTimeMillis())
                }
                // Every list in the scoreLiveData map is flattened into one ArrayList, and a null
                // map gives an empty list. Example: {a=[x, y], b=[z]} yields [x, y, z] in map
                // iteration order.
                val selectedList = ArrayList((fragment.mainViewModel.scoreLiveData.value as Map<*, List<*>>?)?.values?.flatten().orEmpty())
                fragment.mainViewModel.run {
                    // batteryLiveData receives the list only when isEnabled() returns false.
                    if (!isEnabled()) {
                        batteryLiveData.value = selectedList
                    }
                }
                // Same destination guard as action 6, so a repeated tap cannot fire the action
                // from the progress screen.
                if (fragment.findNavController().currentDestination?.id == R.id.junkFragment) {
                    fragment.findNavController().navigate(
                        R.id.action_junkFragment_to_progressFragment,
                        Bundle().apply {
                            putString("type", "JUNK_CLEAN")
                        }
                    )
                }
            }

            // Navigates straight to the dashboardFragment destination id rather than through an
            // action.
            18 -> { (target as JunkSuccessFragment).findNavController().navigate(R.id.dashboardFragment) }


            // Actions 19 to 28 forward the target and the view the same way as 10 to 12, one
            // branch per component view class.
            19 -> ComponentButton.a(target as ComponentButton, v)
            20-> ComponentFrameLayout.a(target as ComponentFrameLayout, v)
            21 -> ComponentGridView.a(target as ComponentGridView, v)
            22 -> ComponentHorizontalScrollView.a(target as ComponentHorizontalScrollView, v)
            23 -> ComponentImageView.a(target as ComponentImageView, v)
            24 -> ComponentInduceClickView.a(target as ComponentInduceClickView, v)
            25 -> ComponentLinearLayout.a(target as ComponentLinearLayout, v)
            26 -> ComponentListView.a(target as ComponentListView, v)
            27 -> ComponentRelativeLayout.a(target as ComponentRelativeLayout, v)
            28 -> ComponentScrollView.a(target as ComponentScrollView, v)
            else -> ComponentTextView.a(target as ComponentTextView, v)
        }
    }
}
