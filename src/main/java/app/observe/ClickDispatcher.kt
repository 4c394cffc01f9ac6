// Branch 4 repeats Snackbar.setAction's click handler, which calls the protected dispatchDismiss
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.observe

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import antivirus.appcache.AppInfoCache
import functions.ValueCallback
import app.util.CollectionUtil
import app.dashboard.SectionViewHolder as DashboardSectionViewHolder
import app.ui.dispatch.ClickDispatcher as DialogClickDispatcher
import app.filedirs.FileDirItem
import app.filedirs.StringResItem
import app.filemanager.FileManagerActions
import app.monitoring.AppUsageViewHolder
import app.usage.AppData as AppEntry
import app.permission.ui.DialogAgreeListener
import app.permission.ui.DialogCheckedListener
import app.permission.ui.PermissionRequestViewHolder
import app.recommendations.AdViewHolder
import app.recommendations.RecommendationItemB
import app.recommendations.RecommendationItemC
import app.recommendations.RecommendationItemE
import app.tasks.MainThreadTask
import app.executor.MainThreadExecutor
import kotlin.Pair as Pair2
import app.model.AnalyticsCategory
import app.types.CountState
import app.model.PermissionType
import app.usage.AppData
import app.util.hideKeyboard
import com.bumptech.glide.c_2
import com.github.saran2020.dragrating.DragRatingView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.inmobi.media.Nj
import com.inmobi.media.ads.network.inmobiJson.model.Image
import com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.g_2
import com.simplemobiletools.commons.activities.LicenseActivity
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.data.file_manager.FileManagerFragment
import com.utils.antivirustoolkit.data.models.AppSectionModel
import com.utils.antivirustoolkit.data.models.SensorModel
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.apps_monitoring.AppsMonitoringFragment
import com.utils.antivirustoolkit.ui.dashboard.DashboardFragment
import com.utils.antivirustoolkit.ui.intro.IntroFragment
import com.utils.antivirustoolkit.ui.permissions.PermissionIntroAFragment
import com.utils.antivirustoolkit.ui.permissions.PermissionRequestFragment
import com.utils.antivirustoolkit.ui.recommendation.RecommendationView
import com.utils.antivirustoolkit.ui.sensor_calibration.SensorCalibrationFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.SensorCalibrationHolder
import intro.IntroViewHolder
import java.util.ArrayList

/**
 * Shared click listener; [kind] selects which action runs on [target] with [argument].
 */
class ClickDispatcher(
    val kind: Int,
    val target: Any,
    val argument: Any
) : View.OnClickListener {

    /**
     * Each branch casts target and argument to the types that branch expects, so a dispatcher
     * built with a kind that doesn't match those types throws ClassCastException on the first
     * click rather than at construction.
     */
    override fun onClick(view: View) {
        when (kind) {
            // File manager section row, created by SectionViewHolder.bind with the row's
            // (CountState, count) pair; the holder's callback must be the FileManagerFragment.
            0 -> {
                val holder = target as SectionViewHolder
                val item = argument as Pair2<*, *>
                val section = item.first as CountState
                val fragment = holder.callback as FileManagerFragment
                // When the view model reports the mode as enabled, only a toast is shown and no
                // navigation happens.
                if (fragment.mainViewModel.isEnabled()) {
                    Toast.makeText(fragment.requireContext(), "Unavailable in demo mode", Toast.LENGTH_LONG).show()
                } else {
                    val bundle = Bundle()
                    bundle.putString("section", section.toString())
                    val currentDestination = fragment.findNavController().currentDestination
                    // Navigation only runs while the file manager is still the current
                    // destination; after a first tap has navigated away, that action id is no
                    // longer resolvable from the new destination and navigate would throw
                    // IllegalArgumentException, so a quick second tap is ignored here.
                    if (currentDestination != null && currentDestination.id == R.id.fileManagerFragment) {
                        fragment.findNavController()
                            .navigate(R.id.action_fileManagerFragment_to_fileManagerDetailsFragment, bundle)
                    }
                }
            }
            // Kinds 1, 2, 12 and 18 share one pattern for different owners; when the fragment is
            // detached and its context is null, the dialog is still dismissed but the c_2.W call
            // is skipped.
            1 -> {
                val fragment = target as PermissionIntroAFragment
                val dialog = argument as AlertDialog
                val context = fragment.context
                if (context != null) {
                    c_2.W(context, "ALREADY_AGREED_1", false)
                }
                dialog.dismiss()
            }
            2 -> {
                val fragment = target as PermissionRequestFragment
                val dialog = argument as AlertDialog
                val context = fragment.context
                if (context != null) {
                    c_2.W(context, "ALREADY_AGREED_1", false)
                }
                dialog.dismiss()
            }
            // The three permission checks are separate ifs on one enum value, so at most one of
            // them acts per click.
            3 -> {
                val holder = target as PermissionRequestViewHolder
                val item = argument as Pair2<*, *>
                val permission = item.first as PermissionType
                val fragment = holder.callback as PermissionRequestFragment
                if (permission == PermissionType.STORAGE) {
                    val context = fragment.context
                    // The policy dialog is shown only with a non-null context and when c_2.B
                    // returns false for ALREADY_AGREED_1; otherwise, including a null context, the
                    // else branch requests the storage permission directly.
                    if (context != null && !c_2.B(context, "ALREADY_AGREED_1")) {
                        val onAgreed = androidx.room.DispatchingCallback(fragment, 6)
                        val activity = fragment.activity
                        if (activity != null) {
                            // Policy dialog: OK stays disabled until the agreement box is checked
                            val dialog = AlertDialog.Builder(activity, R.style.CustomAlertDialog).create()
                            val dialogView = fragment.layoutInflater.inflate(R.layout.dialog_policy, null)
                            val window = dialog.window
                            if (window != null) {
                                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            }
                            // These views must exist in dialog_policy; the non-null assertions
                            // throw if the layout lacks any of them.
                            val okButton = dialogView.findViewById<View>(R.id.okBtn)!!
                            val closeButton = dialogView.findViewById<View>(R.id.closeBtn)!!
                            val agreement = dialogView.findViewById<CheckBox>(R.id.policy_agreement)!!
                            dialogView.findViewById<TextView>(R.id.policy_text)!!.movementMethod =
                                LinkMovementMethod.getInstance()
                            // The button starts disabled and half transparent, and the agreement
                            // box's listener is given the button so it can change that state.
                            okButton.isEnabled = false
                            okButton.alpha = 0.5f
                            agreement.setOnCheckedChangeListener(DialogCheckedListener(okButton, 1))
                            okButton.setOnClickListener(DialogAgreeListener(fragment, onAgreed, 1, dialog))
                            // The close button reuses kind 2 of this class with the same fragment
                            // and dialog.
                            closeButton.setOnClickListener(ClickDispatcher(2, fragment, dialog))
                            if (window != null) {
                                window.setGravity(Gravity.CENTER)
                            }
                            dialog.setView(dialogView)
                            // Touches outside the dialog don't cancel it, so it closes through the
                            // buttons or the back key.
                            dialog.setCanceledOnTouchOutside(false)
                            dialog.show()
                        }
                    } else {
                        (fragment.activity as MainActivity).requestStoragePermission()
                    }
                }
                if (permission == PermissionType.USAGE) {
                    (fragment.activity as MainActivity).startActivity(Intent("android.settings.USAGE_ACCESS_SETTINGS"))
                }
                if (permission == PermissionType.AUTOSTART) {
                    val context = fragment.requireContext()
                    AppInfoCache(context).openAutostartSettings()
                    // The flag is set before onResume is called directly, so that call already
                    // sees autostartEnabled as true.
                    fragment.autostartEnabled = true
                    fragment.onResume()
                }
            }
            // The caller's listener runs before the dismiss, so it acts while the snackbar is
            // still showing.
            4 -> (target as Snackbar).run { (argument as View.OnClickListener).onClick(view); dispatchDismiss(1) }
            5 -> FeedBackLinerLayout.b(
                target as FeedBackLinerLayout, argument as RadioButton, view
            )
            6 -> (target as g_2).a.a(argument as String)
            // Kinds 7 to 10 do the same for four recommendation row types; each row's callback
            // must be the RecommendationView, and the section comes from the argument.
            7 -> ((target as RecommendationItemB).callback as RecommendationView)
                .openSection(argument as AnalyticsCategory)
            8 -> ((target as RecommendationItemC).callback as RecommendationView)
                .openSection(argument as AnalyticsCategory)
            9 -> ((target as AdViewHolder).callback as RecommendationView)
                .openSection(argument as AnalyticsCategory)
            10 -> ((target as RecommendationItemE).callback as RecommendationView)
                .openSection(argument as AnalyticsCategory)
            11 -> {
                val ratingView = target as DragRatingView
                val activity = argument as MainActivity
                val rating = ratingView.rating
                c_2.W(activity, "ALREADY_RATED", true)
                // A rating of 4.0 or more opens the store page built from market_link plus the
                // package name, for example 4.0 or 4.5; anything lower, such as 3.5, opens an
                // e-mail composer instead.
                if (rating >= 4.0f) {
                    val uri = Uri.parse(activity.getString(R.string.market_link) + activity.packageName)
                    activity.startActivity(Intent("android.intent.action.VIEW", uri))
                } else {
                    val intent = Intent("android.intent.action.SEND")
                    // EXTRA_EMAIL takes an array of addresses, so the single feedback address is
                    // wrapped in one.
                    intent.putExtra(
                        "android.intent.extra.EMAIL",
                        arrayOf(activity.getString(R.string.feedback_email))
                    )
                    intent.putExtra(
                        "android.intent.extra.SUBJECT",
                        activity.getString(R.string.app_name) + " Feedback"
                    )
                    intent.putExtra("android.intent.extra.TEXT", "")
                    // Restricts the chooser to e-mail apps
                    val selector = Intent("android.intent.action.SENDTO")
                    selector.data = Uri.parse("mailto:")
                    intent.selector = selector
                    activity.startActivity(Intent.createChooser(intent, "Send email..."))
                }
                // The exit dialog is dismissed in both cases, after the store or mail activity has
                // been started; a null exitDialog is skipped.
                val dialog = activity.exitDialog
                if (dialog != null) {
                    dialog.dismiss()
                }
            }
            12 -> {
                val activity = target as MainActivity
                val dialog = argument as AlertDialog
                c_2.W(activity, "ALREADY_AGREED_1", false)
                dialog.dismiss()
            }
            13 -> {
                val holder = target as SensorCalibrationHolder
                val model = argument as SensorModel
                val fragment = holder.callback as SensorCalibrationFragment
                // The sensor list is replaced by a one-element list holding just the tapped sensor
                // and earlier calibration results are cleared before navigating, so the
                // calibration screen starts from this sensor alone.
                fragment.mainViewModel.dataLiveData.value = mutableListOf(model)
                fragment.mainViewModel.calibrationData.value = ArrayList()
                fragment.navigateToCalibration(model)
            }
            14 -> {
                val activity = target as LicenseActivity
                val item = argument as StringResItem
                // The string is resolved from the item's resource id before anything is posted,
                // and the keyboard is hidden first.
                val text = activity.getString(item.textId)
                activity.hideKeyboard()
                MainThreadExecutor.execute(MainThreadTask(activity, text))
            }
            15 -> (target as FileManagerActions).onItemClicked(argument as FileDirItem)
            16 -> {
                val callback = target as ValueCallback
                // The app entry must carry a non-null appInfo; a null one throws here before the
                // callback runs.
                val packageName = (argument as AppEntry).appInfo!!.packageName
                callback.invoke(packageName)
            }
            17 -> {
                val holder = target as AppUsageViewHolder
                val app = argument as AppData
                val fragment = holder.callback as AppsMonitoringFragment
                val bundle = Bundle()
                bundle.putString("package", app.packageName)
                // The package name travels to the details screen under the "package" key; there is
                // no current-destination check here, unlike kind 0.
                fragment.findNavController().navigate(R.id.appsMonitoringDetailsFragment, bundle)
            }
            18 -> {
                val fragment = target as DashboardFragment
                val dialog = argument as AlertDialog
                val context = fragment.context
                if (context != null) {
                    c_2.W(context, "ALREADY_AGREED_1", false)
                }
                dialog.dismiss()
            }
            // The dashboard row's callback must be the DashboardFragment, which receives the
            // tapped section model.
            19 -> ((target as DashboardSectionViewHolder).callback as DashboardFragment)
                .onSectionClicked(argument as AppSectionModel)
            20 -> Nj.a(target as Nj, argument as Image, view)
            else -> {
                // Any kind not matched above, including negatives and values over 20, lands here
                // and expects an IntroViewHolder with an AnalyticsCategory.
                val holder = target as IntroViewHolder
                val section = argument as AnalyticsCategory
                val fragment = holder.callback as IntroFragment
                fragment.binding.a.visibility = View.GONE
                // A delay of 0 still posts the runnable, so it runs on a later pass of the
                // handler's loop, after this click handler returns.
                fragment.handler.postDelayed(fragment.navigateRunnable, 0)
                val context = fragment.requireContext()
                val dialog = BottomSheetDialog(context, R.style.CustomAlertDialog)
                val dialogView = LayoutInflater.from(fragment.requireContext())
                    .inflate(R.layout.dialog_information, null)
                val title = dialogView.findViewById<TextView>(R.id.title)!!
                // The title follows the category's ordinal; ordinal 8, or any ordinal not listed,
                // falls to the Wi-Fi title.
                val titleId = when (section.ordinal) {
                    0 -> R.string.main_junk
                    1 -> R.string.device_info
                    2 -> R.string.sensors_calibration
                    3 -> R.string.app_monitoring
                    4 -> R.string.antivirus
                    5 -> R.string.device_memory
                    6 -> R.string.file_manager
                    7 -> R.string.battery_info
                    9 -> R.string.section_about
                    else -> R.string.wifi_info
                }
                title.text = fragment.getString(titleId)
                val description = dialogView.findViewById<TextView>(R.id.description)!!
                // The description table has fewer entries than the title table: ordinals 0, 8 and
                // 9, like any other unlisted ordinal, get the Wi-Fi description.
                val descriptionId = when (section.ordinal) {
                    1 -> R.string.device_info_desc_long
                    2 -> R.string.sensors_calibration_desc_long
                    3 -> R.string.app_monitoring_desc_long
                    4 -> R.string.antivirus_desc_long
                    5 -> R.string.device_memory_desc_long
                    6 -> R.string.file_manager_desc_long
                    7 -> R.string.battery_info_desc_long
                    else -> R.string.wifi_info_desc_long
                }
                description.text = fragment.getString(descriptionId)
                // The OK button gets the other ClickDispatcher class, built around this bottom
                // sheet, instead of a branch of this one.
                dialogView.findViewById<View>(R.id.okBtn)!!.setOnClickListener(DialogClickDispatcher(dialog, 15))
                dialog.setContentView(dialogView)
                dialog.show()
            }
        }
    }
}
