/*
 * Runs the app's main dashboard screen: it builds the data-bound layout, reacts to taps on section
 * cards by navigating to the matching feature screen, and shows a policy-agreement dialog before
 * the antivirus screen when the c_2.B check on ALREADY_AGREED_1 returns false. Two view models
 * feed the layout: a per-fragment DashboardViewModel and an activity-wide MainViewModel that other
 * screens share. Room table invalidation and sensor LiveData are observed only between onResume
 * and onPause, while view-bound observers, click listeners, the bottom sheet and a once-a-day
 * autostart permission prompt are set up in onViewCreated.
 */
package com.utils.antivirustoolkit.ui.dashboard

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.ViewModelProvider
import androidx.room.RoomDatabase
import app.callbacks.TaskRunner
import common.ScrollTouchListener
import app.data.queries.BranchedCallback
import app.data.queries.SensorRepositoryBuilder as DatabaseHolder
import app.data.queries.SectionSensorQuery
import app.dashboard.BaseFragment
import app.dashboard.BottomSheetCallbackAdapter
import dashboard.DashboardListener
import app.dashboard.DashboardViewModel
import dashboard.FragmentCallback
import dashboard.FragmentClickListener
import dashboard.SectionObserver
import app.databinding.DashboardBinding
import app.details.FunctionDelegateObserver
import app.locale.ConsumableValue
import app.main.MainViewModel
import app.monitoring.DispatchRunnable
import app.permission.PermissionDialog
import app.permission.ui.DialogAgreeListener
import com.bumptech.glide.c_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.data.models.AppSectionModel
import com.utils.antivirustoolkit.ui.MainActivity
import android.content.ContextWrapper
import antivirus.appcache.AppInfoCache
import format.scaleHeight
import java.util.Calendar
import utils.ArrayUtils
import app.model.AnalyticsCategory
import app.model.PermissionType
import app.model.ProgressState

/**
 * The deprecation warning is suppressed for systemUiVisibility, defaultDisplay, getMetrics and
 * setBottomSheetCallback, which this class still uses.
 */
@Suppress("DEPRECATION")
class DashboardFragment : BaseFragment(), DashboardListener {
    /**
     * The three lateinit properties are assigned in onCreateView, so reading them before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DashboardViewModel
    /**
     * Scoped to the activity, so cardsLiveData, alertLiveData and countLiveData are shared with
     * other fragments of the same activity.
     */
    lateinit var mainViewModel: MainViewModel
    lateinit var binding: DashboardBinding
    /**
     * Within this class it is only written, being reset to false on every resume.
     */
    var dialogShown = false
    /**
     * Holds the cleanup for the observeForever registrations made in onResume; null whenever the
     * fragment is paused.
     */
    private var removeResumeObservers: (() -> Unit)? = null
    /**
     * ABOUT is handled first and navigates from any destination, while every other section needs
     * the current destination to be the dashboard.
     */
    override fun onSectionClicked(section: AppSectionModel) {
        // valueOf throws IllegalArgumentException if section.section is not exactly the name of an
        // AnalyticsCategory constant.
        when (AnalyticsCategory.valueOf(section.section)) {
            AnalyticsCategory.ABOUT -> {
                findNavController().navigate(R.id.aboutFragment)
                return
            }
            else -> {}
        }
        val bundle = Bundle()
        // Guards against a second tap after navigation has already left the dashboard; a dashboard
        // action id used from another destination makes navigate throw.
        if (findNavController().currentDestination?.id == R.id.dashboardFragment) {
            when (AnalyticsCategory.valueOf(section.section)) {
                AnalyticsCategory.JUNK -> {
                    // When isEnabled is true the junk scan is blocked: a toast is shown and the
                    // permission intro is opened instead of the scan.
                    if (mainViewModel.isEnabled()) {
                        Toast.makeText(
                            requireContext(),
                            "Not available in DEMO mode.",
                            Toast.LENGTH_LONG
                        ).show()
                        (activity as MainActivity?)?.navigateToPermissionIntro()
                        return
                    }
                    // Set before navigating, so observers of the shared flag receive it as the
                    // progress screen opens.
                    mainViewModel.cardsLiveData.value =
                        ConsumableValue(true)
                    val bundle1 = Bundle()
                    // The progress screen gets the ProgressState name under the "type" key, for
                    // example "JUNK_SCAN" for this branch.
                    bundle1.putString("type", ProgressState.JUNK_SCAN.name)
                    findNavController().navigate(
                        R.id.action_dashboardFragment_to_progressFragment,
                        bundle1
                    )
                }


                AnalyticsCategory.DEVICE_INFO -> {
                    bundle.putString("type", ProgressState.DEVICE_INFO.name)
                    findNavController().navigate(
                        R.id.action_dashboardFragment_to_progressFragment,
                        bundle
                    )
                }


                AnalyticsCategory.SENSORS_CALIBRATION -> {
                    findNavController().navigate(R.id.action_dashboardFragment_to_sensorCalibrationFragment)
                }

                AnalyticsCategory.APP_MONITORING -> {
                    bundle.putString("type", ProgressState.APPS_MONITORING.name)
                    findNavController().navigate(
                        R.id.action_dashboardFragment_to_progressFragment,
                        bundle
                    )
                }

                AnalyticsCategory.ANTIVIRUS -> {
                    // Both paths run the same c_2.B check on ALREADY_AGREED_1; when it returns
                    // false the dialog is shown and the method returns, and the follow-up
                    // navigation waits until onAgree is invoked.
                    if (mainViewModel.isEnabled()) {
                        Toast.makeText(
                            requireContext(),
                            "Not available in DEMO mode.",
                            Toast.LENGTH_LONG
                        ).show()
                        // If context is null the let block is skipped and the permission intro
                        // opens directly without the dialog.
                        context?.let { ctx ->
                            if (!c_2.B(ctx, "ALREADY_AGREED_1")) {
                                showPolicyDialog {
                                    (activity as? MainActivity)?.navigateToPermissionIntro()
                                }
                                return
                            }
                        }
                        (activity as MainActivity?)?.navigateToPermissionIntro()
                        return
                    }
                    context?.let { ctx ->
                        if (!c_2.B(ctx, "ALREADY_AGREED_1")) {
                            showPolicyDialog {
                                findNavController().navigate(R.id.action_dashboardFragment_to_antivirusFragment)
                            }
                            return
                        }
                    }
                    findNavController().navigate(R.id.action_dashboardFragment_to_antivirusFragment)
                }


                AnalyticsCategory.DEVICE_MEMORY -> {
                    bundle.putString("type", ProgressState.DEVICE_MEMORY.name)
                    findNavController().navigate(
                        R.id.action_dashboardFragment_to_progressFragment,
                        bundle
                    )
                }

                AnalyticsCategory.FILE_MANGER -> {
                    // Sets the shared alert flag rather than cardsLiveData, unlike the junk
                    // branch.
                    mainViewModel.alertLiveData.value = ConsumableValue(true)
                    val bundle1 = Bundle()
                    bundle1.putString("type", ProgressState.FILE_MANAGER.name)
                    findNavController().navigate(
                        R.id.action_dashboardFragment_to_progressFragment,
                        bundle1
                    )
                }

                AnalyticsCategory.BATTERY_INFO -> {
                    bundle.putString("type", ProgressState.BATTERY_INFO.name)
                    findNavController().navigate(
                        R.id.action_dashboardFragment_to_progressFragment,
                        bundle
                    )
                }


                AnalyticsCategory.WIFI_INFO -> {
                    bundle.putString("type", ProgressState.WIFI_INFO.name)
                    findNavController().navigate(
                        R.id.action_dashboardFragment_to_progressFragment,
                        bundle
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Does nothing if the fragment is not attached to an activity; onAgree is passed to
     * DialogAgreeListener and is never called by the close button.
     */
    override fun showPolicyDialog(onAgree: () -> Unit) {
        activity?.let { context ->
            // Initialize the AlertDialog with your custom style
            val dialog = AlertDialog.Builder(context, R.style.CustomAlertDialog).create()
            // Inflated with a null parent, so it is attached only by setView below.
            val dialogView: View = layoutInflater.inflate(R.layout.dialog_policy, null)

            // Let the dialog wrap its content
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // Find the OK button and checkbox views in the custom layout
            val okButton = dialogView.findViewById<View>(R.id.okBtn)!!
            val close = dialogView.findViewById<View>(R.id.closeBtn)!!
            val agreementCheckBox = dialogView.findViewById<CheckBox>(R.id.policy_agreement)!!


            val policyTextView = dialogView.findViewById<TextView>(R.id.policy_text)!!

            // Set the MovementMethod on the TextView to make links clickable
            policyTextView.movementMethod = LinkMovementMethod.getInstance()


            // Initially, the OK button is disabled until the checkbox is checked
            okButton.isEnabled = false
            // The half alpha is the only visual cue that the button is disabled; the checkbox
            // listener below restores or drops both together.
            okButton.alpha = 0.5f

            // Handle checkbox state changes
            agreementCheckBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    okButton.isEnabled = true
                    okButton.alpha = 1.0f
                } else {
                    okButton.isEnabled = false
                    okButton.alpha = 0.5f
                }
            }

            // Handle OK button click
            okButton.setOnClickListener(DialogAgreeListener(this, onAgree, 5, dialog))
            // Dismisses without passing through DialogAgreeListener, so onAgree is not run.
            close.setOnClickListener {
                dialog.dismiss()
            }
            // Center the dialog on screen
            dialog.window?.setGravity(Gravity.CENTER)

            // Apply the dialogView to your AlertDialog
            dialog.setView(dialogView)

            // Prevent the dialog from being dismissed by touching outside
            dialog.setCanceledOnTouchOutside(false)

            // Show the dialog
            dialog.show()
        }

    }

    /**
     * Creates the binding and both view models and sets the status bar style; returns the binding
     * root.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, container, false)
        viewModel = ViewModelProvider(this)[DashboardViewModel::class.java]
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        binding.apply {
            // Using the view lifecycle makes binding expressions stop updating once the view is
            // destroyed, even if the fragment instance is kept on the back stack.
            lifecycleOwner = viewLifecycleOwner
            setExtraActionModel(viewModel)
            setDashboardModel(mainViewModel)
        }
        requireActivity().let {
            val window: Window = it.window
            val decorView: View = window.decorView
            // OR-ing keeps any system UI flags already set and only adds the light status bar one.
            decorView.systemUiVisibility =
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        return binding.root
    }


    /**
     * Registrations made here use observeForever, which ignores lifecycle, so they must be paired
     * with the removal in onPause or each resume would add another observer.
     */
    override fun onResume() {
        super.onResume()
        // Refresh whenever the "sections" table changes
        val sectionsData = ((viewModel.repository.source as DatabaseHolder).database as RoomDatabase)
            .invalidationTracker
            .createLiveData(arrayOf("sections"), false, SectionSensorQuery(0))
        // The second argument false to createLiveData above means the SectionSensorQuery runs
        // outside a transaction; each invalidation of "sections" reruns it and hands the result to
        // this observer.
        val sectionsObserver = FunctionDelegateObserver(SectionObserver(viewModel, 0), 4)
        sectionsData.observeForever(sectionsObserver)
        val sensorsData = viewModel.repository.getSensorsLiveData()
        val sensorsObserver = FunctionDelegateObserver(BranchedCallback(15, viewModel, context as ContextWrapper?), 4)
        sensorsData.observeForever(sensorsObserver)
        // Captures the exact LiveData and observer instances so onPause can remove the same
        // objects.
        removeResumeObservers = {
            sectionsData.removeObserver(sectionsObserver)
            sensorsData.removeObserver(sensorsObserver)
        }
        dialogShown = false
    }

    override fun onPause() {
        // Safe to call when onResume has not registered anything, because the lambda is null then.
        removeResumeObservers?.invoke()
        removeResumeObservers = null
        super.onPause()
    }


    /**
     * Runs again each time the view is recreated, for example on return from a destination, so
     * everything here is set up per view.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments?.getBoolean("showPolicy", false) == true) {
            // Arguments survive view recreation, so clearing the flag stops the dialog from
            // reappearing when the user navigates back.
            arguments?.putBoolean("showPolicy", false) // **Reset flag**
            showPolicyDialog { }
        }
        binding.apply {
            bottomSheetBinding.termsText.movementMethod = LinkMovementMethod.getInstance()
            bottomSheetBinding.privacyText.movementMethod = LinkMovementMethod.getInstance()
            viewModel.scanResult.observe(
                viewLifecycleOwner,
                FunctionDelegateObserver(FragmentCallback(this@DashboardFragment, 2), 3)
            )

            // Indexes 0, 1 and 3 select the behavior inside the shared listener types.
            contentLayout.setOnClickListener(FragmentClickListener(this@DashboardFragment, 0))
            scanFrame.setOnClickListener(FragmentClickListener(this@DashboardFragment, 1))
            scanFrame.setOnTouchListener(ScrollTouchListener(this@DashboardFragment, 3))


            val dashboardRecycler = extraActionBinding.dashboardRecycler
            ArrayUtils.toList(AnalyticsCategory.values())
            // Each emission of combinedSections is passed with the dashboard RecyclerView to
            // BranchedCallback, bound to the view lifecycle.
            viewModel.combinedSections.observe(
                viewLifecycleOwner,
                FunctionDelegateObserver(
                    BranchedCallback(
                        14,
                        this@DashboardFragment,
                        dashboardRecycler
                    ), 3
                )
            )
            // The prompt is considered only when FIRST_CALIBRATION has been stored as false; with
            // no stored value the default true skips it.
            if (!requireContext().getSharedPreferences(
                    "settings_toolkit_av",
                    Context.MODE_PRIVATE
                ).getBoolean(
                    "FIRST_CALIBRATION",
                    true
                )
            ) {
                val lastSavedTime = c_2.E(requireContext(), "AUTOSTART")
                val calendar = Calendar.getInstance()
                val today = calendar.get(Calendar.DAY_OF_YEAR)
                val currentYear = calendar.get(Calendar.YEAR)
                val lastCalendar = Calendar.getInstance().apply {
                    timeInMillis = lastSavedTime
                }
                val lastSavedDay = lastCalendar.get(Calendar.DAY_OF_YEAR)
                val lastSavedYear = lastCalendar.get(Calendar.YEAR)
                // Passes when the day-of-year has advanced within the same year, or the year
                // differs; for example last Dec 31 (day 365) and today Jan 1 (day 1) give -364,
                // but the year check still passes, while two times on the same day give 0 and
                // fail.
                if ((today - lastSavedDay) >= 1 || currentYear != lastSavedYear) {
                    val appInfoCache = AppInfoCache(requireContext())
                    // Clears the payload before asking isAutoStartAllowed.
                    appInfoCache.payload.clear()
                    if (!appInfoCache.isAutoStartAllowed()) {
                        // The current time goes to c_2.Y under AUTOSTART only when the dialog is
                        // shown, the same key c_2.E is read with above.
                        c_2.Y(
                            requireContext(),
                            "AUTOSTART",
                            System.currentTimeMillis()
                        )
                        PermissionDialog(
                            PermissionType.AUTOSTART, TaskRunner(appInfoCache, 10)
                        ).show(childFragmentManager, "TAG")
                    }
                }
            }

            // If the count is null it stays null; otherwise each view creation adds one, for
            // example 2 becomes 3.
            val currentCount = mainViewModel.countLiveData.value
            mainViewModel.countLiveData.value = currentCount?.plus(1)



            // Throws IllegalArgumentException if the view does not use BottomSheetBehavior, which
            // would fail onViewCreated before the later sheet settings.
            val bottomSheetBehavior = BottomSheetBehavior.from(extraActionBinding.bottomSheet)
            try {
                // post defers the runnable to the view's message queue, so it runs after this
                // method returns and the current layout pass.
                bottomSheetBinding.sheetContent.post(
                    DispatchRunnable(
                        2,
                        this@DashboardFragment,
                        bottomSheetBehavior
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val metrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
            val height = metrics.heightPixels
            // For example a 2000 px tall display gives 1900.0, which is passed through scaleHeight
            // before being set as the sheet limit.
            val maxHeight = (height * 0.95)
            bottomSheetBehavior.maxHeight = maxHeight.scaleHeight
            // With hiding disabled the sheet can be dragged down only as far as its collapsed
            // state.
            bottomSheetBehavior.isHideable = false
            // The deprecated setter replaces any callback set earlier rather than adding to it.
            bottomSheetBehavior.setBottomSheetCallback(BottomSheetCallbackAdapter())
        }
    }
}
