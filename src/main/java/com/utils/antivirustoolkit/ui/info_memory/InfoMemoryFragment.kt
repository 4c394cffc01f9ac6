/*
 * Shows RAM figures. onCreateView inflates the layout, gets the activity-scoped MainViewModel and
 * creates memoryManager from the context. onViewCreated then fills the labelled rows from the map
 * that memoryManager.e() returns, keyed by MemoryMetric. The usage percentage picks the ring's
 * colour band and splits a two-segment CircularGraphicElement list given to ramProgressBar. Next,
 * an h_2 block is launched on Dispatchers.IO, and WIDGET_RAM_LAST is rewritten when the stored
 * time is on an earlier day. The companion extension converts a size string into a Float in GB.
 */
package com.utils.antivirustoolkit.ui.info_memory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.model.AnalyticsCategory as AnalyticType
import app.model.BatteryCategory
import com.bumptech.glide.c_2
import com.bumptech.glide.e
import com.moloco.sdk.acm.eventprocessing.h_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f
import com.utils.antivirustoolkit.R
import app.databinding.MemoryInfoBaseBinding
import app.ui.dispatch.ClickDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.main.MainViewModel
import app.memory.MemoryType as MemoryMetric
import memoryinfo.CircularGraphicElement
import app.ui.ScanViewModel
import java.text.NumberFormat
import java.util.Calendar

class InfoMemoryFragment : Fragment() {

    lateinit var binding: MemoryInfoBaseBinding
    /**
     * Assigned in onCreateView and read in onViewCreated, so it relies on the lifecycle calling
     * those two in that order.
     */
    lateinit var memoryManager: f
    lateinit var mainViewModel: MainViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_info_memory,
            container,
            false
        )
        // The returned ScanViewModel is discarded; the call only creates or fetches the
        // fragment-scoped instance.
        ViewModelProvider(this)[ScanViewModel::class.java]
        requireActivity().let {
            mainViewModel = ViewModelProvider(it)[MainViewModel::class.java]
        }
        binding.lifecycleOwner = viewLifecycleOwner
        requireActivity().let {
            e.K(it)

            binding.root.setPadding(
                0,
                e.w(it),
                0,
                e.u(it)
            )
        }
        binding.memoryUsage = AnalyticType.DEVICE_MEMORY
        memoryManager = f(requireContext(), 5)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.backButton.setOnClickListener(ClickDispatcher(this, 13))
        binding.apply {
            val memoryMetrics = memoryManager.e()
            val usage = memoryMetrics[MemoryMetric.PERCENTAGE]
            ramPercentage.text = usage
            ramItemOne.label.text = getString(R.string.memory_ram_free)
            ramItemOne.value.text = memoryMetrics[MemoryMetric.FREE]
            storageItemThree.label.text = getString(R.string.memory_ram_used)
            storageItemThree.value.text = memoryMetrics[MemoryMetric.USED]
            storageItemTwo.label.text = getString(R.string.memory_ram_total)
            storageItemTwo.value.text = memoryMetrics[MemoryMetric.TOTAL]
            ramItemTwo.label.text = getString(R.string.memory_ram_low_memory)
            ramItemTwo.value.text = memoryMetrics[MemoryMetric.LOW_MEMORY]
            storageItemOne.label.text = getString(R.string.memory_ram_threshold)
            storageItemOne.value.text = memoryMetrics[MemoryMetric.THRESHOLD]
            // Parses the percentage text, e.g. "63%" becomes 63 and then 0.63. A missing entry
            // gives 50, so 0.5, while text that is not a whole number makes toInt throw.
            val usageRate: Float = (usage?.replace("%", "")?.toInt() ?: 50) / 100f

            // Colour of the usage ring depends on how full the RAM is
            val progressColor = when (usageRate) {
                in 0f..0.70f -> {
                    // Ranges are checked in order, so exactly 0.70 takes this branch. Values above
                    // 0.70 up to 0.90 use colorMemoryRam, and anything above 0.90 or below 0 falls
                    // to colorMemoryApps.
                    requireContext().getColor(R.color.colorMemoryImages)
                }

                in 0.70f..0.90f -> {
                    requireContext().getColor(R.color.colorMemoryRam)
                }

                else -> {
                    requireContext().getColor(R.color.colorMemoryApps)
                }
            }

            binding.ramPercentage.setTextColor(progressColor)

            // The two segments always sum to 1: the used share in the band colour and the
            // remainder in #F4F6FA, e.g. 0.63 and 0.37.
            val progressDrawable = listOf(
                CircularGraphicElement(
                    color1 = progressColor,
                    color2 = progressColor,
                    percentage = usageRate
                ),
                CircularGraphicElement(
                    color1 = android.graphics.Color.parseColor("#F4F6FA"),
                    color2 = android.graphics.Color.parseColor("#F4F6FA"),
                    percentage = 1 - usageRate
                )
            )

            ramProgressBar.contexts = progressDrawable
        }
        // The new CoroutineScope is not tied to the fragment's lifecycle, so destroying the view
        // does not cancel the h_2 block built with this fragment.
        CoroutineScope(Dispatchers.IO).launch(
            block = h_2(this, null, 14) as suspend CoroutineScope.() -> Unit
        )
        // Refreshes the stored widget timestamp once a new day has started
        val lastContext = context
        // The block runs when no context is attached or the stored value is not -1. With no
        // context, maxEvo is 0 and no write can follow.
        if (lastContext == null || c_2.F(lastContext, "WIDGET_RAM_LAST") != -1L) {
            val maxEvo = context?.let { c_2.F(it, "WIDGET_RAM_LAST") } ?: 0L

            // Only day-of-year is compared here, so the year needs the separate test below.
            val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
            val lastUse = Calendar.getInstance().also {
                it.timeInMillis = maxEvo
            }.get(Calendar.DAY_OF_YEAR)

            // The day-of-year difference can be negative across a change of year, so a later
            // year is checked as well.
            val mins = currentDay - lastUse

            // Example: the stored day is 365 of one year and today is day 1 of the next. mins is
            // then -364, but the year test is true, so the value is rewritten.
            if (mins >= 1 || Calendar.getInstance().get(Calendar.YEAR) > Calendar.getInstance().also { it.timeInMillis = maxEvo }.get(Calendar.YEAR)) {
                context?.let {
                    c_2.Y(it, "WIDGET_RAM_LAST", Calendar.getInstance().timeInMillis)
                }
                val category = arrayOf(BatteryCategory.RAM, BatteryCategory.STORAGE).random()
            }
        }
    }

    companion object {
        /**
         * The size in GB of a figure as formatSize writes it: its number in the default locale's
         * format ("1,020.5" or "1.020,5"), then B, kB, MB, GB or TB.
         */
        @JvmStatic
        fun String.getParallelValue(): Float {
            try {
                // Parsing uses the default locale's NumberFormat, which reads the leading number
                // and ignores trailing text. Because of that, units left in the string, such as
                // TB, kB or B, do not stop the parse.
                val number = NumberFormat.getInstance().parse(this.replace("GB", "").replace("\u0413\u0411", "").replace("MB", "")
                    .replace("\u041c\u0411", "").trim())!!.toFloat()
                // The unit tests still run on the original string, which keeps its unit text.
                return when {
                    // Example: "1.5 TB" parses as 1.5, giving 1.5*1024 = 1536.
                    contains("TB") -> number * 1024
                    // Example: "512 MB" gives 512/1024 = 0.5.
                    contains("MB") || contains("\u041c\u0411") -> number / 1024
                    contains("kB") -> number / 1024 / 1024
                    // Checked last and only for a " B" suffix, e.g. "1,073,741,824 B" in an
                    // English locale gives 1.0.
                    endsWith(" B") -> number / 1024 / 1024 / 1024
                    else -> number
                }
            } catch (e: Exception) {
                // Any failure, such as a string with no leading number, is printed and yields 0f.
                e.printStackTrace()
                return 0f
            }
        }
    }
}
