/*
 * Builds the dashboard's card texts from string resources at construction time. It merges the
 * section list with sensor readings into combinedSections. Whenever either sensors or sections
 * changes, the calibration section's alert badge is recomputed and the section list is re-emitted.
 */
package app.dashboard

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.queries.SensorRepository
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.data.models.AppSectionModel
import com.utils.antivirustoolkit.data.models.SensorModel

/**
 * ViewModel for the dashboard, holding the section cards and sensor state.
 */
class DashboardViewModel(val repository: SensorRepository, context: Context) : ViewModel() {

    /**
     * Each Triple holds an icon drawable resource, a title and a description.
     */
    val deviceInfo = MutableLiveData<Triple<Int, String, String>>()
    val antivirus = MutableLiveData<Triple<Int, String, String>>()
    val sensors = MutableLiveData<List<SensorModel>>()
    val sections = MutableLiveData<List<AppSectionModel>>()
    /**
     * This emits the same list instance held by sections, mutated in place, not a copy; if
     * sections is null it emits null.
     */
    val combinedSections = MediatorLiveData<List<AppSectionModel>>()
    val status = MutableLiveData<Any>()
    val scanResult = MutableLiveData<Any>()

    init {
        // Initialize default values
        deviceInfo.value = Triple(
            R.drawable.ic_main_device_info,
            context.getString(R.string.device_info),
            context.getString(R.string.device_info_desc)
        )

        antivirus.value = Triple(
            R.drawable.ic_main_antivirus,
            context.getString(R.string.antivirus),
            context.getString(R.string.antivirus_desc)
        )

        // Setup combined sections that respond to both sensors and sections changes
        combinedSections.addSource(sensors) { combinedSections.value = updateSensorCount() }
        combinedSections.addSource(sections) { combinedSections.value = updateSensorCount() }
    }


    /**
     * This writes into the SENSORS_CALIBRATION entry's alertCount the number of sensors whose isOk
     * is false or null. For example, sensors with isOk true, false and null give 2. If the sensor
     * list is null the count is 0. If no section has that name, nothing changes.
     */
    fun updateSensorCount(): List<AppSectionModel>? {
        sections.value?.let { sectionsList ->
            // Find the sensors calibration section
            val section = sectionsList.firstOrNull { it.section == "SENSORS_CALIBRATION" }

            // Update the count of sensors that need calibration
            section?.alertCount = sensors.value?.count { it.isOk != true } ?: 0

        }
        return sections.value
    }
}
