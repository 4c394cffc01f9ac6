/*
 * Builds a device-information screen. onCreateView inflates the layout and gets a fragment-scoped
 * DeviceInfoViewModel and an activity-scoped MainViewModel, then starts getInfo. onViewCreated
 * gathers Build, system-property and display values into maps, copies a subset into items in a
 * fixed order, and hands that list to an InfoAdapter. Button clicks go to InfoClickListener
 * objects, and MainViewModel's detail and progress LiveData go to InfoItemsUpdater objects; all of
 * these are built around this fragment. Finally, the WIDGET_CPU_LAST value is rewritten through
 * c_2.Y when the stored time falls on an earlier calendar day.
 */
package com.utils.antivirustoolkit.ui.info_device

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.model.AnalyticsCategory as AnalyticType
import app.media.DispatchHolder as FragmentCallbacks
import com.bumptech.glide.c_2
import com.bumptech.glide.d
import com.bumptech.glide.e
import com.utils.antivirustoolkit.R
import app.databinding.BaseBatteryBinding
import app.info.DeviceInfoViewModel
import app.info.InfoAdapter
import deviceinfo.InfoBaseFragment
import app.info.InfoClickListener
import app.info.InfoItemsUpdater
import kotlinx.coroutines.launch
import app.main.MainViewModel
import app.details.FunctionDelegateObserver
import java.util.Calendar
import java.util.Locale

class InfoDeviceFragment : InfoBaseFragment() {

    lateinit var viewModel: DeviceInfoViewModel
    lateinit var binding: BaseBatteryBinding
    lateinit var mainViewModel: MainViewModel
    /**
     * This list backs the InfoAdapter. It is cleared before refilling, so a recreated view does
     * not append a second set of rows.
     */
    val items = ArrayList<Pair<String, String>>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_info_device,
            container,
            false
        )
        // Scoped to this fragment, whereas MainViewModel is scoped to the activity, so every
        // fragment of that activity receives the same MainViewModel instance.
        viewModel = ViewModelProvider(this)[DeviceInfoViewModel::class.java]

        requireActivity().let {
            mainViewModel = ViewModelProvider(it)[MainViewModel::class.java]
        }

        // getInfo runs in the view model's own scope, so it outlives the view until the view model
        // is cleared; its result is not read here.
        viewModel.viewModelScope.launch {
            viewModel.getInfo()
        }
        binding.item = AnalyticType.DEVICE_INFO
        binding.lifecycleOwner = viewLifecycleOwner
        requireActivity().let {
            e.K(it)
            // Top and bottom padding come from e.w and e.u for the activity, and both are read
            // after e.K has been called on it.
            binding.root.setPadding(
                0,
                e.w(it),
                0,
                e.u(it)
            )
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The second argument selects the action: 0 for back here, 1 for copy and 2 for share
        // below.
        binding.toolbar.backButton.setOnClickListener(InfoClickListener(this, 0))

        val deviceMap = HashMap<String, String>()
        deviceMap["Version"] = Build.VERSION.RELEASE
        deviceMap["Sdk"] = Build.VERSION.SDK_INT.toString()
        deviceMap["Code Name"] = Build.VERSION.CODENAME
        deviceMap["Bootloader"] = Build.BOOTLOADER
        deviceMap["Brand"] = Build.BRAND
        deviceMap["Model"] = Build.MODEL
        deviceMap["Manufacturer"] = Build.MANUFACTURER
        deviceMap["Board"] = Build.BOARD
        // A VM version starting with "2" means ART
        val vmVersion = System.getProperty("java.vm.version")
        deviceMap["VM"] = if (vmVersion != null && vmVersion.startsWith("2")) "ART" else "Dalvik"
        deviceMap["Kernel"] = System.getProperty("os.version") ?: ""
        deviceMap["Serial"] = Build.SERIAL

        // Only the first character is title-cased with the default locale, e.g. "acme" becomes
        // "Acme"; an empty brand stays empty.
        val brand = deviceMap["Brand"]!!.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
        // Rows are added in this order: Brand, Model, Android version, then CPU if present, then
        // Resolution.
        items.clear()
        items.add(Pair("Brand", brand))
        items.add(Pair("Model", deviceMap["Model"]!!))
        items.add(Pair("Android version", deviceMap["Version"]!!))
        // The !! throws when d.E() has no "Hardware" entry, and the catch then skips the row;
        // otherwise only the first space-separated word is kept.
        try {
            val cpu = d.E()["Hardware"]!!.split(" ").first()
            items.add(Pair("CPU", cpu))
        } catch (ex: Exception) {
            // CPU info is optional
        }

        val activity: Activity = requireActivity()
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        val displayMap = HashMap<String, String>()
        displayMap["Display"] = Build.DISPLAY
        displayMap["Density"] = metrics.density.toString()
        displayMap["Density Dpi"] = metrics.densityDpi.toString()
        displayMap["Scaled Density"] = metrics.scaledDensity.toString()
        displayMap["Width"] = metrics.widthPixels.toString()
        displayMap["Height"] = metrics.heightPixels.toString()
        displayMap["xDpi"] = metrics.xdpi.toString()
        displayMap["yDpi"] = metrics.ydpi.toString()
        displayMap["yDpi"] = metrics.ydpi.toString()
        // Width and height come from the filled DisplayMetrics, e.g. 1080 and 2400 give
        // "1080x2400".
        val resolution = "${displayMap["Width"]}x${displayMap["Height"]}"
        items.add(Pair("Resolution", resolution))

        val infoAdapter = InfoAdapter(items)
        binding.infoList.adapter = infoAdapter
        // DEVICE_INFO is excluded, so the recommendations never point back to this same screen.
        binding.recommendationView.setUp(
            level = mainViewModel.type,
            exclude = AnalyticType.DEVICE_INFO,
            FragmentCallbacks(this, 16)
        )
        binding.copyButton.setOnClickListener(InfoClickListener(this, 1))
        binding.shareButton.setOnClickListener(InfoClickListener(this, 2))
        mainViewModel.detailLiveData.observe(
            viewLifecycleOwner,
            FunctionDelegateObserver(InfoItemsUpdater(this, 0), 6)
        )
        mainViewModel.progressLiveData.observe(
            viewLifecycleOwner,
            FunctionDelegateObserver(InfoItemsUpdater(this, 1), 6)
        )
        // Refreshes the stored widget timestamp once a new day has started
        val lastContext = context
        // The block runs when no context is attached or when the stored value is anything but -1.
        // With no context, maxEvo falls back to 0 and the later write is skipped.
        if (lastContext == null || c_2.F(lastContext, "WIDGET_CPU_LAST") != -1L) {
            val maxEvo = context?.let { c_2.F(it, "WIDGET_CPU_LAST") } ?: 0L

            val currentDay = Calendar.getInstance().let {
                // Each date is encoded as year*1000 + day-of-year, e.g. year 10 day 365 gives
                // 10365 and year 11 day 1 gives 11001, a difference of 636.
                it.get(Calendar.YEAR) * 1000 + it.get(Calendar.DAY_OF_YEAR)
            }
            val lastUse = Calendar.getInstance().also {
                it.timeInMillis = maxEvo
            }.let { it.get(Calendar.YEAR) * 1000 + it.get(Calendar.DAY_OF_YEAR) }

            // Year and day-of-year are combined, so any later calendar day, including one in a
            // new year, gives a positive difference.
            val mins = currentDay - lastUse

            // Only a positive difference triggers the write, so a stored time later today or in
            // the future is left unchanged.
            if (mins >= 1) {
                context?.let {
                    c_2.Y(it, "WIDGET_CPU_LAST", Calendar.getInstance().timeInMillis)
                }
            }
        }
    }

}
