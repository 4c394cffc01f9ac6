/*
 * Builds a detail screen for one installed, non-system app and wires its action buttons.
 * onCreateView scans the installed applications for the package named in the arguments and builds
 * an AppData record from permissions, storage stats and, when the INTERNET key is present, network
 * usage. It stores the first match in appData. onViewCreated then reads that record to fill the
 * time, network and storage rows, add one chip per permission whose value is true, and attach
 * share, settings, uninstall and launch handlers. If no record was built, the view is popped off
 * the navigation back stack before anything is bound, so the two methods depend on this order.
 */
package com.utils.antivirustoolkit.ui.apps_monitoring.details

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.e
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.utils.antivirustoolkit.R
import app.usage.AppData
import app.usage.AppsUpdateListener
import app.usage.AppUsageManager
import app.usage.NetworkUsage
import app.usage.TimeSpan
import app.databinding.FragmentAppsMonitoringDetailsBinding
import app.main.MainViewModel
import details.AppsMonitoringDetailsViewModel
import app.util.formatSize as formatUsageData
import format.formatUsageTime

/**
 * Detail screen for one user-installed app, chosen by the "package" argument. It shows time,
 * network and storage usage, the permission chips, and actions to open its system settings, share,
 * uninstall or launch the app.
 */
class AppsMonitoringDetailsFragment : Fragment(), AppsUpdateListener {
    private lateinit var binding: FragmentAppsMonitoringDetailsBinding
    private lateinit var mainViewModel: MainViewModel

    private lateinit var packageName: String
    private lateinit var appManager: AppUsageManager
    /**
     * Set only when onCreateView finds a matching user app; otherwise it stays uninitialized, and
     * onViewCreated checks that before any access.
     */
    private lateinit var appData: AppData

    /**
     * The listener callback does nothing here, because the screen is filled once from the record
     * built in onCreateView.
     */
    override fun onRefresh() {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_apps_monitoring_details,
            container,
            false
        )
        val viewModel: AppsMonitoringDetailsViewModel =
            ViewModelProvider(this).get(AppsMonitoringDetailsViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        // Ties data-binding observation to the view's lifecycle rather than the fragment's, so
        // bindings stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        e.K(requireActivity())
        binding.root.setPadding(0, e.w(requireActivity()), 0, e.u(requireActivity()))
        e.K(requireActivity())
        binding.root.setPadding(0, e.w(requireActivity()), 0, e.u(requireActivity()))

        packageName = arguments?.getString("package") ?: ""
        val context = requireContext()
        appManager = AppUsageManager(context, this)

        // Collect the user-installed application matching the requested package
        appManager.appDataList.clear()
        val installedApplications =
            context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        // Keeps only the requested package and drops both system apps and updated system apps. For
        // a system package the list is empty, no AppData is added, and the screen is popped in
        // onViewCreated.
        val userApps = installedApplications.filter {
            it.packageName == packageName &&
                (it.flags and ApplicationInfo.FLAG_SYSTEM) == 0 &&
                (it.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0
        }
        for (info in userApps) {
            val appName = info.loadLabel(context.packageManager).toString()
            val appIcon = context.packageManager.getApplicationIcon(info.packageName)
            val permissions = appManager.getRequestedPermissions(info.packageName)
            // Adds a synthetic entry that is not a manifest permission, so it later appears as its
            // own chip and counts in the permission totals.
            permissions["StorageManager"] = appManager.isManageStorageAllowed(info)
            // True when any one of these six keys maps to true. A key that is absent gives null,
            // and null == true is false, so a missing permission counts as not granted.
            permissions["MediaAccess"] =
                permissions["android.permission.MEDIA_CONTENT_CONTROL"] == true ||
                    permissions["android.permission.MANAGE_MEDIA"] == true ||
                    permissions["android.permission.READ_MEDIA_VIDEO"] == true ||
                    permissions["android.permission.READ_MEDIA_IMAGES"] == true ||
                    permissions["android.permission.READ_EXTERNAL_STORAGE"] == true ||
                    permissions["android.permission.WRITE_EXTERNAL_STORAGE"] == true
            val storageStats = appManager.queryStorageStats(info.packageName)
            var networkUsage = LinkedHashMap<TimeSpan, NetworkUsage>()
            // Only the presence of the key is tested, not its value. Without it the map stays
            // empty, and every network figure later falls back to 0 bytes.
            if (permissions.containsKey("android.permission.INTERNET")) {
                networkUsage = appManager.queryNetworkUsage(info) as LinkedHashMap<TimeSpan, NetworkUsage>
            }
            appManager.appDataList.add(
                AppData(
                    info,
                    appName,
                    appIcon,
                    info.packageName,
                    permissions,
                    networkUsage = networkUsage,
                    storageStats = storageStats
                )
            )
        }
        // Runs only after the list is filled and before appData is read from it.
        appManager.updateUsageStats()

        // Indexing an empty list throws, which leaves appData uninitialized instead of crashing
        // the inflation; onViewCreated then handles that case.
        try {
            appData = appManager.appDataList[0]
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Nothing can be shown without a record, so the fragment leaves at once rather than
        // hitting an uninitialized lateinit property below.
        if (!::appData.isInitialized) {
            findNavController().popBackStack()
            return
        }

        binding.apply {
            b.setImageDrawable(appData.appIcon)
            a.setImageDrawable(appData.appIcon)
            d.text = appData.appName

            m.b.text = getString(R.string.time_usage)
            m.c.text = getString(R.string._1_day_stat)
            // While mainViewModel.isEnabled() is true, every statistic on this screen shows the
            // literal "Demo" in place of real data. The same check repeats for each of the nine
            // values.
            if(mainViewModel.isEnabled()){
                m.f.text = "Demo"
            }else{
                // If the DAY entry or its foreground time is missing, the safe-call chain yields
                // null, and toString() then produces the text "null".
                m.f.text = appData.timeUsage[TimeSpan.DAY]?.totalTimeInForeground?.formatUsageTime().toString()
            }
            m.d.text = getString(R.string._1_week_stat)

            if(mainViewModel.isEnabled()){
                m.g.text = "Demo"
            }else{
                m.g.text = appData.timeUsage[TimeSpan.WEEK]?.totalTimeInForeground?.formatUsageTime().toString()
            }
            m.e.text = getString(R.string._1_month_stat)
            if(mainViewModel.isEnabled()){
                m.h.text = "Demo"
            }else{
                m.h.text = appData.timeUsage[TimeSpan.MONTH]?.totalTimeInForeground?.formatUsageTime().toString()
            }

            i.b.text = getString(R.string.network_usage)
            i.c.text = getString(R.string._1_day_stat)
            if(mainViewModel.isEnabled()){
                i.f.text = "Demo"
            }else{
                // Only received bytes are summed, mobile plus Wi-Fi, and a missing span counts as
                // 0. For example, 1,000 mobile bytes plus 2,000 Wi-Fi bytes passes 3,000 to
                // formatUsageData.
                i.f.text = ((appData.networkUsage[TimeSpan.DAY]?.bytesReceivedMobile
                    ?: 0L) + (appData.networkUsage[TimeSpan.DAY]?.bytesReceivedWifi
                    ?: 0L)).formatUsageData()
                    .toString()
            }
            i.d.text = getString(R.string._1_week_stat)
            if(mainViewModel.isEnabled()){
                i.g.text = "Demo"
            }else{
                i.g.text = ((appData.networkUsage[TimeSpan.WEEK]?.bytesReceivedMobile
                    ?: 0L) + (appData.networkUsage[TimeSpan.WEEK]?.bytesReceivedWifi
                    ?: 0L)).formatUsageData()
                    .toString()
            }
            i.e.text = getString(R.string._1_month_stat)
            if(mainViewModel.isEnabled()){
                i.h.text = "Demo"
            }else{
                i.h.text = ((appData.networkUsage[TimeSpan.MONTH]?.bytesReceivedMobile
                    ?: 0L) + (appData.networkUsage[TimeSpan.MONTH]?.bytesReceivedWifi
                    ?: 0L)).formatUsageData()
                    .toString()
            }

            l.b.text = getString(R.string.storage_usage)
            l.c.text = "App Size"
            if(mainViewModel.isEnabled()){
                l.f.text = "Demo"
            }else{
                // storageStats may be null, in which case the chain and its toString() give
                // "null", as with the time rows.
                l.f.text = appData.storageStats?.appBytes?.formatUsageData().toString()
            }
            l.d.text = "User data"
            if(mainViewModel.isEnabled()){
                l.g.text = "Demo"
            }else{
                l.g.text = appData.storageStats?.dataBytes?.formatUsageData().toString()
            }
            l.e.text = "Cache"
            if(mainViewModel.isEnabled()){
                l.h.text = "Demo"
            }else{
                l.h.text = appData.storageStats?.cacheBytes?.formatUsageData().toString()
            }

            // Only entries whose value is true become chips, added in the map's iteration order.
            val filteredGroup = appData.appPermissionsMap
                .filter { it.value }

            val customStyle = R.style.ChipCustomStyle
            for ((filteredPermission, _) in filteredGroup) {
                val chip = Chip(context)
                chip.setChipDrawable(
                    ChipDrawable.createFromAttributes(requireContext(), null, 0, customStyle)
                )
                chip.isChipIconVisible = false
                chip.isCloseIconVisible = false
                chip.textSize = 10F
                chip.minHeight = 20
                chip.minWidth = 50
                // The tag keeps the full permission key while the label is shortened below.
                chip.tag = filteredPermission
                // The label shows only the text after the last dot, so
                // "android.permission.INTERNET" becomes "INTERNET". A key without dots, such as
                // "StorageManager", is shown unchanged.
                chip.text = filteredPermission.split(".").last()
                chip.chipBackgroundColor = ColorStateList.valueOf(Color.parseColor("#E5E9FC"))
                chip.setTextColor(ColorStateList.valueOf(Color.parseColor("#285FF6")))
                chip.typeface = ResourcesCompat.getFont(requireContext(), R.font.lato_semibold)
                // The chips are display-only and can be neither clicked nor checked.
                chip.isClickable = false
                chip.isCheckable = false
                binding.j.addView(chip)
            }


            // The count is entries with value true over all entries, including the synthetic
            // StorageManager and MediaAccess keys. With 3 true values among 10 entries it reads
            // "Permissions 3/10".
            k.text =
                "Permissions ${appData.appPermissionsMap.filter { it.value }.size}/${appData.appPermissionsMap.size}"

            // Sends the plain text from appManager.generateShareText() through the system chooser,
            // so the user picks the target app.
            g.setOnClickListener {
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, appManager.generateShareText())
                    type = "text/plain"
                }
                startActivity(
                    Intent.createChooser(
                        shareIntent,
                        "Share application statistics"
                    )
                )
            }
            e.setOnClickListener { appManager.openAppSettings(packageName) }
            // ACTION_DELETE with a "package:" URI asks the system to start its uninstall flow for
            // this package.
            h.setOnClickListener {
                val intent = Intent(Intent.ACTION_DELETE).apply {
                    data = Uri.parse("package:$packageName")
                    putExtra(Intent.EXTRA_RETURN_RESULT, true)
                }
                startActivity(intent)
            }
            f.setOnClickListener {
                // Checks that the package is still installed at click time, since it may have been
                // removed after the screen opened. NameNotFoundException is mapped to null so the
                // toast branch handles it.
                val packageInfo = try {
                    requireContext().packageManager
                        .getPackageInfo(
                            packageName,
                            PackageManager.GET_PERMISSIONS
                        )
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }

                if (packageInfo != null) {
                    val launchIntent =
                        requireContext().packageManager.getLaunchIntentForPackage(
                            packageName
                        )
                    // An installed app with no launcher entry returns null here, and the click
                    // then does nothing.
                    if (launchIntent != null) {
                        startActivity(launchIntent)
                    }
                } else {
                    // The package is not installed
                    Toast.makeText(
                        requireContext(),
                        "Application is not installed.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
