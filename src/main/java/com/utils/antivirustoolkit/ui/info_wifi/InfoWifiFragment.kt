/*
 * Shows per-day Wi-Fi and mobile data usage for the last ten days, plus details of the current
 * Wi-Fi connection. onCreateView binds the layout, gets a fragment-scoped SpeedTestViewModel and
 * an activity-scoped MainViewModel, and launches a SpeedTestTask in the view model's scope.
 * onViewCreated then queries NetworkStatsManager into the EventProcessor's wifiTraffic and
 * mobileTraffic maps, which feed the bar list and both line charts. When mainViewModel.isEnabled()
 * is true, fixed demo values are added, the location prompt is skipped and the start/stop button
 * is hidden. refreshInfo rebuilds infoItems, the list InfoAdapter shows, so it must run after
 * adapter is set.
 */
package com.utils.antivirustoolkit.ui.info_wifi

import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.callbacks.TaskRunner
import com.bumptech.glide.c_2
import com.bumptech.glide.e
import com.moloco.sdk.internal.publisher.f0_2
import com.utils.antivirustoolkit.R
import app.common2.TaskRunnable
import app.continuation.CoroutineBuilders
import app.continuation.DispatchFunction
import app.databinding.SpeedTestFragmentBinding
import app.details.FunctionDelegateObserver
import app.info.InfoAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TreeMap
import app.main.MainViewModel
import app.media.DispatchHolder
import network.EventProcessor
import app.permission.PermissionDialog
import app.speedtest.BaseInjectFragment
import app.speedtest.SpeedBarAdapter
import app.speedtest.SpeedTestViewModel
import app.speedtest.SpeedometerUpdater
import speedtest.SpeedTestTask as TestRunCoroutine
import app.speedtest.WifiClickListener
import kotlin.Pair as Pair2
import app.model.AnalyticsCategory
import app.model.BatteryCategory
import app.model.PermissionType

class InfoWifiFragment : BaseInjectFragment() {

    lateinit var binding: SpeedTestFragmentBinding
    lateinit var mainViewModel: MainViewModel
    lateinit var adapter: InfoAdapter
    var lastCheckTime: Long = 0
    var lastSyncTime: Long = 0
    var lastUpdateTime: Long = 0
    var lastRefreshTime: Long = 0
    lateinit var networkManager: EventProcessor
    lateinit var viewModel: SpeedTestViewModel
    var trafficGb = 0.0f

    /**
     * Held by reference by InfoAdapter, so refreshInfo edits this same list in place rather than
     * replacing it.
     */
    val infoItems = arrayListOf<Pair2<String, String>>()

    /**
     * Main-looper handler whose posted work starts in onResume and is all cleared in onPause.
     */
    val handler: Handler =
        Handler(Looper.getMainLooper())

    init {
        Handler(Looper.getMainLooper())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_info_wifi,
            container,
            false
        )

        // The SpeedTestViewModel is scoped to this fragment, while MainViewModel comes from the
        // activity, so its state is shared with other screens of the same activity.
        viewModel = ViewModelProvider(this).get(SpeedTestViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        // Runs in viewModelScope, so the task is cancelled when the fragment's view model is
        // cleared, not when the view is destroyed.
        CoroutineBuilders.launch(viewModel.viewModelScope,
            null, TestRunCoroutine(viewModel, null, 0) as Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?>, 3)
        binding.setModel(AnalyticsCategory.WIFI_INFO)
        // Lets LiveData bound in the layout update only while the view's lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setLiveModel(viewModel)

        e.K(requireActivity())
        binding.root.setPadding(
            0,
            e.w(requireActivity()),
            0,
            e.u(requireActivity())
        )
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // A null token removes every pending callback and message, including the TaskRunnable
        // posted in onResume.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        handler.post(TaskRunnable(this@InfoWifiFragment, 10))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (mainViewModel.isEnabled()) {
            binding.toolbarBinding.demoModeView.visibility = View.VISIBLE
        }
        binding.toolbarBinding.backButton.setOnClickListener(WifiClickListener(this, 0))

        networkManager = EventProcessor(requireContext())

        // The query window is one day, from 00:01:00 to 23:59:00, and both ends move back a day
        // per pass, covering today and the nine days before it.
        val wifiManager = requireContext().getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager

        val calendar = Calendar.getInstance()

        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 1)
        calendar.set(Calendar.SECOND, 0)
        val calendarEnd = Calendar.getInstance()
        calendarEnd.set(Calendar.HOUR_OF_DAY, 23)
        calendarEnd.set(Calendar.MINUTE, 59)
        calendarEnd.set(Calendar.SECOND, 0)

        for (i in 0 until 10) {
            try {
                var nsd =
                    wifiManager.querySummaryForDevice(
                        ConnectivityManager.TYPE_WIFI,
                        null, calendar.timeInMillis, calendarEnd.timeInMillis
                    )
                networkManager.wifiTraffic[calendar.timeInMillis] =
                    EventProcessor.bytesToGb(nsd.rxBytes + nsd.txBytes)
                // If this mobile query throws after the wifi one succeeded, the day keeps its wifi
                // entry but has no mobile entry.
                nsd =
                    wifiManager.querySummaryForDevice(
                        ConnectivityManager.TYPE_MOBILE,
                        null, calendar.timeInMillis, calendarEnd.timeInMillis
                    )
                networkManager.mobileTraffic[calendar.timeInMillis] =
                    EventProcessor.bytesToGb(nsd.rxBytes + nsd.txBytes)

            } catch (e: Exception) {
            }
            // The shift runs after every pass, so a day whose query fails is skipped, not retried.
            calendar.add(Calendar.DAY_OF_YEAR, -1)
            calendarEnd.add(Calendar.DAY_OF_YEAR, -1)
        }

        // The permission is checked against the EventProcessor's context. When it is missing and
        // demo mode is off, a location PermissionDialog is shown in its place.
        if (ContextCompat.checkSelfPermission(
                networkManager.context,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (context == null || c_2.F(requireContext(), "WIDGET_WIFI_LAST") != -1L) {
                // With no context, lastChecked is 0L, the epoch, so the year comparison below
                // passes for any current date.
                val lastChecked = if (context != null) c_2.F(
                    requireContext(),
                    "WIDGET_WIFI_LAST"
                ) else 0L
                val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                val lastCalendar = Calendar.getInstance().apply { timeInMillis = lastChecked }
                // The block runs when the year is later than the stored one, or today's day-of-year
                // is at least one more than the stored one, then stores the current time.
                if (Calendar.getInstance().get(Calendar.YEAR) > lastCalendar.get(Calendar.YEAR) ||
                    today - lastCalendar.get(Calendar.DAY_OF_YEAR) >= 1
                ) {
                    context?.let {
                        c_2.Y(
                            it,
                            "WIDGET_WIFI_LAST",
                            Calendar.getInstance().timeInMillis
                        )
                    }
                    // Random category pick; the result is not used
                    arrayOf(
                        BatteryCategory.WIFI,
                        BatteryCategory.CELL
                    ).random()
                }
            }
        } else if (!mainViewModel.isEnabled()) PermissionDialog(
            PermissionType.LOCATION,
            TaskRunner(this, 27)
        ).show(childFragmentManager, "TAG")

        val barValues = arrayListOf<Pair2<String, Float>>()
        val traffValues = arrayListOf<Pair2<String, Float>>()
        // The loop filled the map newest day first; the TreeMap copy orders keys ascending, so
        // bars run from oldest to newest.
        val sortedWifiTree = TreeMap(networkManager.wifiTraffic)
        for ((key, value) in sortedWifiTree) {
            val calendarKey = Calendar.getInstance()
            calendarKey.timeInMillis = key
            // Two-line label in the default locale, e.g. a key on the 5th of March gives
            // "05\nMar".
            val label = SimpleDateFormat("dd\nMMM").format(calendarKey.time)
            // A day with no mobile entry counts as 0.0f. For example, 1.2 GB of wifi and no mobile
            // entry gives a 1.2 bar.
            val gg = ((networkManager.mobileTraffic[key] ?: 0.0f).plus(value))
            try {
                barValues.add(Pair2(label, gg))
            } catch (e: Exception) {
            }
        }
        // The eight fixed demo bars are appended after any real days, not in place of them.
        if (mainViewModel.isEnabled()) {
            barValues.add(Pair2("De\nmo", 2.2f))
            barValues.add(Pair2("De\nmo", 1.2f))
            barValues.add(Pair2("De\nmo", 4.0f))
            barValues.add(Pair2("De\nmo", 1.5f))
            barValues.add(Pair2("De\nmo", 2.2f))
            barValues.add(Pair2("De\nmo", 1.2f))
            barValues.add(Pair2("De\nmo", 4.0f))
            barValues.add(Pair2("De\nmo", 1.5f))
        }
        binding.barListView.setAdapter(SpeedBarAdapter(barValues))
        val wifiValues = arrayListOf<Pair2<String, Float>>()
        if (mainViewModel.isEnabled()) {

            wifiValues.add(Pair2("", 1.0f))
            wifiValues.add(Pair2("", 1.3f))
            wifiValues.add(Pair2("", 1.8f))
            wifiValues.add(Pair2("", 1.1f))

            traffValues.add(Pair2("", 1.0f))
            traffValues.add(Pair2("", 1.1f))
            traffValues.add(Pair2("", 0.8f))
            traffValues.add(Pair2("", 1.5f))

        }
        val sortedTraffWifiTree = TreeMap(networkManager.wifiTraffic)
        for ((_, value) in sortedTraffWifiTree) {
            wifiValues.add(Pair2("", value))
        }
        val sortedTraffTree = TreeMap(networkManager.mobileTraffic)
        for ((_, value) in sortedTraffTree) {
            traffValues.add(Pair2("", value))
        }

        // traffValues is empty only when no mobile entries were stored and demo mode is off. In
        // that case wifiChart and mobileBgView are hidden.
        if (traffValues.isEmpty()) {
            binding.wifiChart.visibility = View.GONE
            binding.mobileBgView.visibility = View.GONE
        } else {
            binding.wifiChart.labelsColor =
                ContextCompat.getColor(requireContext(), R.color.colorTextLight)
            // Converts 10 density-independent units to pixels using the system display metrics,
            // e.g. 20 on a density of 2.0.
            binding.wifiChart.labelsSize =
                10 * Resources.getSystem().displayMetrics.density
            binding.wifiChart.labelsFormatter = DispatchFunction(kind = 16) as (Float) -> String
            binding.wifiChart.animation
            binding.wifiChart.gradientFillColors = (
                intArrayOf(
                    Color.parseColor("#66285FF6"),
                    Color.TRANSPARENT
                )
            )
            binding.wifiChart.animate(traffValues)
        }

        // wifiValues is empty only when no wifi entries were stored and demo mode is off. In that
        // case mobileChart and wifiBgView are hidden.
        if (wifiValues.isEmpty()) {
            binding.mobileChart.visibility = View.GONE
            binding.wifiBgView.visibility = View.GONE
        } else {
            binding.mobileChart.labelsColor =
                ContextCompat.getColor(requireContext(), R.color.colorTextLight)
            binding.mobileChart.labelsSize =
                10 * Resources.getSystem().displayMetrics.density
            binding.mobileChart.labelsFormatter = DispatchFunction(kind = 17) as (Float) -> String
            binding.mobileChart.animation
            binding.mobileChart.gradientFillColors = (
                intArrayOf(
                    Color.parseColor("#33285FF6"),
                    Color.TRANSPARENT
                )
            )
            binding.mobileChart.animate(wifiValues)
        }

        binding.recommendationView.setUp(
            mainViewModel.type,
            AnalyticsCategory.WIFI_INFO,
            DispatchHolder(this, 21)
        )

        binding.shareButton.setOnClickListener(WifiClickListener(this, 1))

        if (mainViewModel.isEnabled()) {
            binding.startStopButton.visibility = View.GONE
        }

        binding.startStopButton.setOnClickListener(WifiClickListener(this, 2))
        // The adapter must exist before refreshInfo at the end of this method, because refreshInfo
        // calls notifyDataSetChanged on the lateinit field.
        adapter = InfoAdapter(infoItems)
        binding.infoRecycler.adapter = adapter
        viewModel.dataResult.observe(
            viewLifecycleOwner,
            FunctionDelegateObserver(SpeedometerUpdater(this, 0), 7)
        )

        viewModel.resultState.observe(
            viewLifecycleOwner,
            FunctionDelegateObserver(SpeedometerUpdater(this, 1), 7)
        )
        // Each time loadingState turns false, premiumFlag is reset to false. Null or true values
        // leave premiumFlag unchanged.
        viewModel.loadingState.observe(viewLifecycleOwner) { if (it == false) viewModel.premiumFlag.value = false }

        refreshInfo()
    }

    fun refreshInfo() {
        // The list is cleared first, so each call replaces every row. When disconnected, only a
        // single Status row remains.
        infoItems.clear()
        if (f0_2.p(requireContext())) {
            val wan = f0_2.o(requireContext())
            infoItems.add(Pair2("WAN name", wan))

            val connectivityManager = networkManager.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            val linkProperties = connectivityManager.getLinkProperties(activeNetwork)
            // Uses the first link address of the active network, with an empty string when its
            // host address is null.
            val address = linkProperties!!.linkAddresses[0]?.address?.hostAddress ?: ""
            infoItems.add(Pair2("IP", address))
            val wm = requireContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wi = wm.connectionInfo
            // With 5 levels, calculateSignalLevel returns 0 to 4, so strength + 1 is 1 to 5. For
            // example, a level of 2 becomes 3, which maps to "50%", and a level of 0 maps to "0%".
            val strength = WifiManager.calculateSignalLevel(wi.rssi, 5)
            val status = if (f0_2.p(requireContext())) "Connected"
            else "Disconnected"
            val level =
                if ((strength + 1) == 2) "30%"
                else if ((strength + 1) == 3) "50%"
                else if ((strength + 1) == 4) "75%"
                else if ((strength + 1) == 5) "100%"
                else "0%"
            infoItems.add(Pair2("Status", status))
            infoItems.add(Pair2("Signal", level))
            // Formats with two decimals in the default locale, e.g. 1.5f becomes "1.50GB".
            infoItems.add(Pair2("Traffic", String.format("%.2f", trafficGb) + "GB"))
            infoItems.add(Pair2("Frequency", wi.frequency.toString()))
            infoItems.add(Pair2("RSSI", wi.rssi.toString()))
            infoItems.add(Pair2("BSSID", wi.bssid.toString()))
            infoItems.add(Pair2("Network id", wi.networkId.toString()))
            // maxSupportedTxLinkSpeedMbps exists only from Android R (API 30), so on older devices
            // that row is left out.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                infoItems.add(Pair2("TX link speed", wi.maxSupportedTxLinkSpeedMbps.toString()))
            }
        } else {
            infoItems.add(Pair2("Status", "Disconnected"))
        }
        // Refreshes the whole list, since the rows were rebuilt in place and their count may have
        // changed.
        adapter.notifyDataSetChanged()
    }
}
