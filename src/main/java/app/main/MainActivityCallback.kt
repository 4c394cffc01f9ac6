/*
 * Handles one-argument callbacks, with the constructor index selecting one of twelve branches.
 * Each branch casts the value to the type it expects, so an index paired with the wrong value type
 * throws ClassCastException. Branches log Firebase Analytics events, queue UI work through
 * MainActivityUiTask or LoadJunkFoldersTask, refresh lists, run the notification permission flow,
 * and build the rate-us dialog. State is kept on the activity: firebaseAnalytics is created
 * lazily, and fragmentTag and exitDialog are updated in place.
 */
package app.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import app.executor.MainThreadExecutor
import app.contract.LoadJunkFoldersTask
import app.locale.ConsumableValue
import app.observe.ClickDispatcher
import app.ui.click.ClickDispatcher as ActivityClickListener
import com.bumptech.glide.c_2
import com.github.saran2020.dragrating.DragRatingView
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity

class MainActivityCallback(
    private val activity: MainActivity,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // Only a Double passes the cast. The amount is logged as ad_threshold with a fixed
                // USD currency.
                val adValue = value as Double
                if (activity.firebaseAnalytics == null) {
                    activity.firebaseAnalytics = Firebase.analytics
                }
                val bundle = Bundle()
                bundle.putDouble("value", adValue)
                bundle.putString("currency", "USD")
                activity.firebaseAnalytics?.logEvent("ad_threshold", bundle)
            }
            1 -> {
                val fragmentClassName = value as String
                val tag = MainActivity.INITIAL_INDEX
                try {
                    // Writes the tag only when it changes, but the UI task below is queued either
                    // way.
                    if (activity.fragmentTag != fragmentClassName) {
                        activity.fragmentTag = fragmentClassName
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                activity.runOnUiThread(MainActivityUiTask(activity, fragmentClassName, 0))
            }
            2 -> {
                val message = value as String
                val tag = MainActivity.INITIAL_INDEX
                // Same UI task as index 1 but with mode 1, receiving the message instead of a
                // class name.
                activity.runOnUiThread(MainActivityUiTask(activity, message, 1))
            }
            3 -> {
                val junkList = value as ConsumableValue
                val tag = MainActivity.INITIAL_INDEX
                // The folder task runs only when consume() returns non-null. This branch uses task
                // mode 1, and the next branch uses mode 0.
                junkList.consume()?.let { videosFolders ->
                    activity.lastActivity = activity
                    MainThreadExecutor.execute(LoadJunkFoldersTask(activity, 1))
                }
            }
            4 -> {
                val junkList = value as ConsumableValue
                val tag = MainActivity.INITIAL_INDEX
                junkList.consume()?.let { videosList ->
                    activity.currentActivity = activity
                    MainThreadExecutor.execute(LoadJunkFoldersTask(activity, 0))
                }
            }
            5 -> {
                val fileList = value as ArrayList<*>?
                val tag = MainActivity.INITIAL_INDEX
                // Null or empty lists are skipped, leaving whatever the activity showed before.
                if (!fileList.isNullOrEmpty()) {
                    activity.updateList(fileList)
                }
            }
            6 -> {
                val videosList = value as ArrayList<*>?
                val tag = MainActivity.INITIAL_INDEX
                if (!videosList.isNullOrEmpty()) {
                    activity.updateList(videosList)
                }
            }
            7 -> {
                val count = value as Int?
                val tag = MainActivity.INITIAL_INDEX
                // Offer the rate-us dialog on the dashboard once calibration is done and the app is not rated yet
                if (count != null && count == 2 && !activity.getSharedPreferences("settings_toolkit_av", 0)
                        .getBoolean("ALREADY_RATED", false) && !activity.getSharedPreferences("settings_toolkit_av", 0)
                        .getBoolean("FIRST_CALIBRATION", true)
                ) {
                    // Fires only for a count of exactly 2, so 1 or 3 do nothing. It also stops
                    // early if a dialog held in exitDialog is already showing, which keeps dialogs
                    // from stacking.
                    activity.exitDialog?.let {
                        if (it.isShowing) return
                    }
                    try {
                        // A null destination, a different screen or a lookup exception all abort
                        // without showing anything.
                        val currentDest = Navigation.findNavController(activity, R.id.hostContainer).currentDestination ?: return
                        if (currentDest.id != R.id.dashboardFragment) return
                    } catch (e: Exception) {
                        return
                    }
                    activity.exitDialog = AlertDialog.Builder(activity, R.style.CustomAlertDialog).create()
                    val inflater = activity.layoutInflater
                    val layout = inflater.inflate(R.layout.dialog_rate_us, null)
                    // -2 is WRAP_CONTENT for both width and height.
                    activity.exitDialog?.window?.setLayout(-2, -2)
                    val ratingBar = layout.findViewById<DragRatingView>(R.id.ratingBar)!!
                    val rateBtn = layout.findViewById<View>(R.id.rateUsBtn)!!
                    val closeBtn = layout.findViewById<View>(R.id.closeBtn)!!
                    ratingBar.setDrawableResourceAssetMap(
                        mapOf(
                            1.0f to R.drawable.ic_big_start_full,
                            0.0f to R.drawable.ic_big_start_empty
                        )
                    )
                    // The button starts disabled at 40% opacity with zero stars. The rating
                    // callback receives the button, and the click dispatcher receives the rating
                    // bar.
                    ratingBar.setRating(0f)
                    rateBtn.isEnabled = false
                    rateBtn.alpha = 0.4f
                    ratingBar.setCallback(ProgressType(rateBtn))
                    rateBtn.setOnClickListener(ClickDispatcher(11, ratingBar, activity))
                    closeBtn.setOnClickListener(ActivityClickListener(activity, 16))
                    // 17 is Gravity.CENTER.
                    activity.exitDialog?.window?.setGravity(17)
                    activity.exitDialog?.setView(layout)
                    activity.exitDialog?.setCanceledOnTouchOutside(true)
                    // The dismiss listener runs however the dialog closes, including a tap outside
                    // it.
                    activity.exitDialog?.setOnDismissListener(ProgressCountDownTimer(activity, 0))
                    activity.exitDialog?.show()
                }
            }
            8 -> {
                val adbResult = value as ConsumableValue
                val tag = MainActivity.INITIAL_INDEX
                adbResult.consume()?.let { detected ->
                    if (activity.firebaseAnalytics == null) {
                        activity.firebaseAnalytics = Firebase.analytics
                    }
                    // Anything other than a Boolean true, including null inside the consumed
                    // value, logs adb_not_detected.
                    activity.firebaseAnalytics?.logEvent(if (detected == true) "adb_detected" else "adb_not_detected", ParametersBuilder().bundle)
                }
            }
            9 -> {
                val shouldRequest = value as Boolean
                val tag = MainActivity.INITIAL_INDEX
                if (shouldRequest) {
                    if (!activity.hasNotificationPermission()) {
                        // After repeated requests the user is sent to the system notification settings instead
                        if (c_2.F(activity, "NOTIFICATION_PERMISSION_REQUESTED") >= 2L) {
                            if (Build.VERSION.SDK_INT >= 33) {
                                val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                                    .putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                                activity.startActivity(intent)
                            }
                            Handler(Looper.getMainLooper()).postDelayed(
                                DelayedAction(activity, 3),
                                7000L
                            )
                        } else {
                            // Request code 345 is what the activity's permission result will carry
                            // for this request.
                            activity.requestPermissions(arrayOf("android.permission.POST_NOTIFICATIONS"), 345)
                        }
                    } else {
                        // With the permission already held, the notification service starts
                        // directly.
                        activity.startNotificationService()
                    }
                }
            }
            10 -> {
                // A false value logs nothing.
                if (value as Boolean) {
                    if (activity.firebaseAnalytics == null) {
                        activity.firebaseAnalytics = Firebase.analytics
                    }
                    activity.firebaseAnalytics?.logEvent("at_battery_optimization_off", ParametersBuilder().bundle)
                } else {
                    val tag = MainActivity.INITIAL_INDEX
                }
            }
            else -> {
                // Every index above 10 ends up here. True navigates to the permission intro, and
                // false does nothing.
                val hasChanged = value as Boolean
                val tag = MainActivity.INITIAL_INDEX
                if (hasChanged) {
                    activity.navigateToPermissionIntro()
                }
            }
        }
    }

    /** Passes on to the activity that notifications are now allowed. */
    fun onNotificationPermissionGranted() = activity.onNotificationPermissionGranted()
}
