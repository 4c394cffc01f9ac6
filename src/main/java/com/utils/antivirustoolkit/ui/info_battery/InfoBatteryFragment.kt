/*
 * Shows a battery screen: a level image with a width-scaled level bar, temperature text, a
 * capacity list and a list of on/off device features. onCreate creates the b0_2 object, passing
 * the fragment as its second argument. onResume calls its l() and rebuilds the feature list.
 * onPause removes its handler callback and unregisters its receiver. Incoming BatteryInfo reaches
 * updateBatteryInfo, which refreshes the views and the shared items list.
 */
package com.utils.antivirustoolkit.ui.info_battery

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.nfc.NfcAdapter
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.battery.BaseFragment
import app.battery.BatteryCallback
import app.battery.BatteryItemAdapter
import app.battery.BatteryViewModel
import app.battery.InfoBatteryClickListener
import app.battery.WidthAdjustListener
import app.databinding.FragmentInfoBatteryBinding
import app.info.InfoAdapter
import app.main.MainViewModel
import app.media.DispatchHolder
import app.model.AnalyticsCategory
import app.model.BatteryCategory
import app.model.BatteryFeature
import com.bumptech.glide.c_2
import com.bumptech.glide.e
import com.moloco.sdk.internal.publisher.b0_2
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.recommendation.RecommendationView
import com.vungle.ads.internal.omsdk.a_2
import batterystatus.BatteryInfo
import batterystatus.BatteryInfoListener
import com.moloco.sdk.internal.publisher.b0_2 as BatteryReceiver
import java.util.Calendar
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

class InfoBatteryFragment : BaseFragment(), BatteryCallback, BatteryInfoListener {

    /**
     * Assigned in onCreateView, so nothing may touch it before the view exists.
     */
    lateinit var binding: FragmentInfoBatteryBinding


    /**
     * Scoped to this fragment, while mainViewModel is scoped to the activity and shared with the
     * activity's other users.
     */
    lateinit var viewModel: BatteryViewModel
    lateinit var mainViewModel: MainViewModel
    lateinit var adapter: InfoAdapter

    lateinit var batteryManager: b0_2

    /**
     * Left empty; the screen's views change only in updateBatteryInfo.
     */
    override fun onBatteryUpdate(level: Int, isCharging: Boolean, currentDrawn: Long?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate so that it already exists when onResume and onPause use it.
        batteryManager = b0_2(requireContext(), this)
    }




    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_info_battery, container, false)

        viewModel = ViewModelProvider(this).get(BatteryViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        // Runs in the ViewModel's scope, so loading continues across view recreation and is
        // cancelled when the ViewModel is cleared.
        viewModel.viewModelScope.launch {
            viewModel.load()
        }

        binding.setItem(AnalyticsCategory.BATTERY_INFO)

        // Ties bound observers to the view's lifecycle rather than the fragment's, so they stop
        // when the view is destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)

        e.K(requireActivity())
        binding.root.setPadding(0, e.w(requireActivity()), 0, e.u(requireActivity()))

        return binding.root
    }



    override fun onResume() {
        super.onResume()

        // Called on every resume, in pairs with the teardown in onPause.
        batteryManager.l()

        // Rebuilt on each resume so that settings changed outside the app show their current
        // state. Screen timeout counts as true at 30 000 ms or less: 15 000 gives true and 60 000
        // gives false. NFC is false on devices with no adapter.
        val features = arrayListOf(
            BatteryFeature.GPS to ((batteryManager.b as Context)
                .getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                .isProviderEnabled(LocationManager.GPS_PROVIDER),

            BatteryFeature.NFC to (NfcAdapter.getDefaultAdapter(batteryManager.b as Context)?.isEnabled == true),

            BatteryFeature.SCREEN_TIMEOUT to (Settings.System.getInt(
                (batteryManager.b as Context).contentResolver, Settings.System.SCREEN_OFF_TIMEOUT
            ) <= 30_000),

            // Without the permission the adapter state cannot be read, so Bluetooth counts as on
            BatteryFeature.BLUETOOTH to (ContextCompat.checkSelfPermission(
                requireActivity(),
                android.Manifest.permission.BLUETOOTH
            ) != PackageManager.PERMISSION_GRANTED || BluetoothAdapter.getDefaultAdapter()?.isEnabled == true),

            BatteryFeature.WIFI to ((batteryManager.b as Context)
                .getSystemService(Context.WIFI_SERVICE) as WifiManager)
                .isWifiEnabled
        )


        // A new adapter is created on each resume, with the fragment passed as its second
        // argument.
        val adapterwifi = BatteryItemAdapter(features, this)
        binding.featureList.adapter = adapterwifi

    }

    override fun onPause() {
        super.onPause()
        // Errors here are printed and swallowed. For example, unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        val manager = batteryManager
        try {
            (manager.d as Handler).removeCallbacks(manager.e as a_2)
            (manager.b as Context).unregisterReceiver(manager.g as BatteryReceiver)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

    }

    /**
     * updateBatteryInfo clears and refills this list and then notifies the adapter that was built
     * from it.
     */
    val items = ArrayList<Pair<String, String>>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each button gets the same listener class with its own index, 0 to 3.
        binding.usageButton.setOnClickListener(InfoBatteryClickListener(this, 0))
        binding.saverButton.setOnClickListener(InfoBatteryClickListener(this, 1))
        binding.settingsButton.setOnClickListener(InfoBatteryClickListener(this, 2))

        binding.toolbar.backButton.setOnClickListener(InfoBatteryClickListener(this, 3))

        adapter = InfoAdapter(items)
        binding.infoList.adapter = adapter

        binding.recommendationView.setUp(
            mainViewModel.type,
            AnalyticsCategory.BATTERY_INFO,
            DispatchHolder(this, 13)
        )



        val currentContext = context
        // The block runs when there is no context, or when the stored time is anything but -1.
        // With no context, timeLast falls back to 0.
        if (currentContext == null || c_2.F(currentContext, "WIDGET_BATTERY_LAST") != -1L) {
            val timeLast = context?.let { c_2.F(it, "WIDGET_BATTERY_LAST") } ?: 0L
            val timeNow = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)

            val cal = Calendar.getInstance()
            cal.timeInMillis = timeLast

            // This is true when a calendar day has passed. Stored on day 100 and checked on day
            // 101, the difference is 1. Across New Year, day 365 against day 1 gives a negative
            // difference, but the year check still passes.
            if (timeNow - cal.get(Calendar.DAY_OF_YEAR) >= 1 ||
                Calendar.getInstance().get(Calendar.YEAR) > cal.get(Calendar.YEAR)) {
                // The new time is stored only when a context exists.
                context?.let { c_2.Y(it, "WIDGET_BATTERY_LAST", Calendar.getInstance().timeInMillis) }

                arrayOf(BatteryCategory.BATTERY,
                    BatteryCategory.BATTERY_TIME).random()

            }
        }

    }



    override fun updateBatteryInfo(info: BatteryInfo) {

        val level = info.level


        // Ranges share their boundaries and the first match wins. Level 10 picks the 10 image and
        // level 20 picks the 20 image. Anything above 90 or below 0 falls to the 100 image.
        binding.batteryView.setImageResource(
            when (level) {
                in 0..10 -> R.drawable.img_battery_10
                in 10..20 -> R.drawable.img_battery_20
                in 20..35 -> R.drawable.img_battery_30
                in 35..55 -> R.drawable.img_battery_50
                in 55..70 -> R.drawable.img_battery_70
                in 70..90 -> R.drawable.img_battery_90
                else -> R.drawable.img_battery_100

            }
        )

        // measuredWidth is only meaningful after layout. Before that, a layout-change listener is
        // registered with this info instead.
        if (binding.batteryView.isLaidOut && !binding.batteryView.isLayoutRequested) {
            val width = binding.batteryView.measuredWidth
            // With a width of 200, level 45 falls in 35..55 and gives 100, and level 100 gives
            // 200. Values outside 0..101 use 0.98, giving 196.
            binding.levelIndicator.layoutParams.width  = when (level) {

            in 0..10 -> (width * 0.1).roundToInt()
            in 10..20 -> (width * 0.2).roundToInt()
            in 20..35 -> (width * 0.3).roundToInt()
            in 35..55 -> (width * 0.5).roundToInt()
            in 55..70 -> (width * 0.7).roundToInt()
            in 70..90 -> (width * 0.9).roundToInt()
            in 90..101 -> (width * 1.0).roundToInt()
            else -> (width * 0.98).roundToInt()
        }
        }else {
            binding.batteryView.addOnLayoutChangeListener(WidthAdjustListener(this, info))
        }

        binding.levelText.text = "${level}%"

        binding.temperatureText.text = "${info.temperature}℃"

        // The list is cleared first so that repeated updates do not append duplicate rows.
        items.clear()
        items.add(Pair(getString(R.string.total_capacity), "${info.totalCapacity} mAh"))
        items.add(Pair(getString(R.string.current_capacity), "${info.currentCapacity} mAh"))
        items.add(Pair(getString(R.string.health), info.health))
        items.add(Pair(getString(R.string.сurrent_consumption), "${info.currentConsumption} mAh"))
        // A full refresh, because every row is replaced on each update.
        adapter.notifyDataSetChanged()
    }


}
