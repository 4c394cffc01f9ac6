/*
 * Shows installed apps in a list with each app's storage use, backed by a fragment-scoped
 * AppsViewModel and an activity-scoped MainViewModel. When the view is created, the fragment makes
 * sure the view model holds an AppUsageManager. If that manager has no data yet, loading starts on
 * a background dispatcher; otherwise the list is refreshed straight away. Buttons and LiveData
 * observers are connected through listener objects that get this fragment plus an integer. The
 * companion object maps filters to permission names and adds up an app's storage.
 */
package com.utils.antivirustoolkit.ui.apps_monitoring

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.continuation.CoroutineBuilders
import app.databinding.AppListBindingBase
import app.details.FunctionDelegateObserver
import dispatchers.BackgroundDispatcher
import app.main.MainViewModel
import app.monitoring.ActionClickListener
import app.monitoring.AppCallback
import app.monitoring.AppsAdapter
import app.monitoring.AppsRefreshListener
import app.monitoring.AppsViewModel
import app.monitoring.BaseFragment
import app.monitoring.FilterCallback
import app.model.AnalyticsCategory
import app.filter.FilterType
import app.usage.AppData
import app.usage.AppUsageManager
import app.usage.AppsUpdateListener
import com.utils.antivirustoolkit.R

class AppsMonitoringFragment : BaseFragment(), AppsRefreshListener, AppsUpdateListener, AppCallback {
    lateinit var binding: AppListBindingBase
    lateinit var viewModel: AppsViewModel
    /**
     * Scoped to the activity, so other screens of the same activity share this instance.
     */
    private lateinit var mainViewModel: MainViewModel

    /**
     * Stays null until onViewCreated builds it.
     */
    var adapter: AppsAdapter? = null
    /**
     * The same list instance is handed to the adapter.
     */
    val apps = ArrayList<AppData>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_apps_monitoring, container, false)
        // A fragment-scoped view model lasts across view recreation, so its appManager and loaded
        // data are kept.
        viewModel = ViewModelProvider(this)[AppsViewModel::class.java]
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        binding.model = AnalyticsCategory.APP_MONITORING
        binding.lifecycleOwner = viewLifecycleOwner
        binding.listData = viewModel
        com.bumptech.glide.e.K(requireActivity())
        binding.root.setPadding(0, com.bumptech.glide.e.w(requireActivity()), 0,com.bumptech.glide.e.u(requireActivity()))
        com.bumptech.glide.e.K(requireActivity())
        binding.root.setPadding(0, com.bumptech.glide.e.w(requireActivity()), 0,com.bumptech.glide.e.u(requireActivity()))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mainViewModel.isEnabled())
            binding.toolbarBinding.demoModeView.visibility = View.VISIBLE
        // Creates the manager only once per view model, passing this fragment, which implements
        // the listener interfaces.
        if (viewModel.appManager == null) {
            viewModel.appManager = AppUsageManager(requireContext(), this)
        }

        // An empty list means nothing has been loaded yet.
        if (viewModel.requireAppManager().appDataList.isEmpty())
            CoroutineBuilders.launch(
                CoroutineBuilders.scope(BackgroundDispatcher.instance),
                null,
                com.moloco.sdk.acm.eventprocessing.h_2(this, null, 13),
                3
            ) // in case of first time loading
        else
            refreshAppList()

        // One row per entry of apps, each storage bar against the device's total storage.
        adapter = AppsAdapter(apps, this, StatFs(Environment.getDataDirectory().path).totalBytes, mainViewModel.isEnabled(), viewLifecycleOwner, activity, mainViewModel)
        binding.appsRecycler.adapter = adapter

        // These listeners differ only in the integer passed along with the fragment.
        binding.clearSortButton.setOnClickListener(ActionClickListener(this,0))
        binding.horizontalScroll.setOnClickListener(ActionClickListener(this,1))
        binding.permissionsAction.setOnClickListener(ActionClickListener(this,2))
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.sortOrder.observe(viewLifecycleOwner, FunctionDelegateObserver(FilterCallback(this,1), 2))
        viewModel.appList.observe(viewLifecycleOwner, FunctionDelegateObserver(FilterCallback(this,2), 2))
        binding.toolbarBinding.backButton.setOnClickListener(ActionClickListener(this,3))
    }

    override fun refreshAppList() {
        // If the fragment is detached and activity is null, nothing is scheduled.
        activity?.runOnUiThread(com.vungle.ads.internal.omsdk.a_2(this,19))
    }

    companion object {

        /**
         * The when has no else branch, so every FilterType must be mapped, and adding a new
         * constant fails to compile until it gets a case.
         */
        fun toPermissionString(filter: FilterType) = when (filter) {
            FilterType.CAMERA -> Manifest.permission.CAMERA
            FilterType.MICROPHONE -> Manifest.permission.RECORD_AUDIO
            FilterType.LOCATION -> Manifest.permission.ACCESS_FINE_LOCATION
            FilterType.BLUETOOTH -> Manifest.permission.BLUETOOTH
            FilterType.STORAGE -> "MediaAccess"
            FilterType.CALL_LOG -> "StorageManager"
            FilterType.READ_CALL_LOG -> Manifest.permission.CALL_PHONE
            FilterType.CONTACTS -> Manifest.permission.READ_CONTACTS
        }

        /**
         * A null storageStats makes each term 0, so the result is 0. For example, data 10 MB,
         * cache 2 MB, app 50 MB and external cache 1 MB give 63 MB on S and above, and 62 MB below
         * S.
         */
        fun getAppStorageSize(app: AppData): Long {
            // The external cache bytes are counted only from Android S onward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                return (app.storageStats?.dataBytes ?: 0L) +
                        (app.storageStats?.cacheBytes ?: 0L) +
                        (app.storageStats?.appBytes ?: 0L) +
                        (app.storageStats?.externalCacheBytes ?: 0L)
            }
            return (app.storageStats?.dataBytes ?: 0L) +
                    (app.storageStats?.cacheBytes ?: 0L) +
                    (app.storageStats?.appBytes ?: 0L)
        }
    }

}
