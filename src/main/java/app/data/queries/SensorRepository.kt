package app.data.queries

import android.view.View
import androidx.lifecycle.LiveData
import app.model.AnalyticsCategory
import app.model.SensorType
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.antivirus.result.AntivirusResultFragment
import com.utils.antivirustoolkit.data.DataBase
import com.utils.antivirustoolkit.data.models.AppSectionModel
import com.utils.antivirustoolkit.data.models.SensorModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Reads and writes the sensor and section rows of the database that [source] carries; made with
 * kind 26 for the antivirus result screen, it is that screen's recommendation listener.
 */
class SensorRepository(@JvmField val source: Any?, @JvmField val kind: Int) : recommendation.RecommendationListener {

    /** Made with kind 3 for the antivirus progress screen, the cloud-scan client it holds. */
    @JvmField
    var client: Any? = null

    override fun hideProgress() {
        (source as AntivirusResultFragment).binding.recommendationView.visibility = View.GONE
    }

    override fun showSection(section: AnalyticsCategory) {
        ((source as AntivirusResultFragment).activity as MainActivity).navigateToSection(section, false)
    }

    private val database: DataBase
        get() = (source as SensorRepositoryBuilder).database!!

    /** [source] as the calibration handlers read it when this holder was made for a fragment. */
    val fragment: Any?
        get() = source

    /** All sensor rows, read again whenever the sensors table changes. */
    @Suppress("UNCHECKED_CAST")
    fun getSensorsLiveData(): LiveData<List<SensorModel>> =
        database.invalidationTracker.createLiveData(arrayOf("sensors"), false) {
            SectionSensorQuery(1).invoke(it) as List<SensorModel>
        }

    /** The row of one sensor, or null while it has none, read again whenever the sensors table changes. */
    @Suppress("UNCHECKED_CAST")
    fun getSensorLiveData(type: SensorType): LiveData<SensorModel?> =
        database.invalidationTracker.createLiveData(arrayOf("sensors"), false) {
            (SensorByNameQuery(type.name, 0).invoke(it) as List<SensorModel>).firstOrNull()
        }

    /** The rows of one sensor as a list, as the compass screen reads them, read again whenever the sensors table changes. */
    @Suppress("UNCHECKED_CAST")
    fun getSensorData(type: SensorType): LiveData<List<SensorModel>> =
        database.invalidationTracker.createLiveData(arrayOf("sensors"), false) {
            SensorByNameQuery(type.name, 0).invoke(it) as List<SensorModel>
        }

    /** Runs [sql] in Room's transaction, whose end tells the written table's live reads to read again. */
    private fun write(sql: String, args: Array<Any?>) = database.runInTransaction {
        database.openHelper.writableDatabase.execSQL(sql, args)
    }

    /** Writes the row of one section, replacing the row of the same name; the flow ends once it is written. */
    fun updateSection(section: AppSectionModel): Flow<Unit> = flow {
        updateSectionRow(section)
        emit(Unit)
    }

    /** Writes the rows of [sections] in one transaction, so the table's next read finds them all. */
    fun updateSections(sections: List<AppSectionModel>): Flow<Unit> = flow {
        database.runInTransaction { for (section in sections) updateSectionRow(section) }
        emit(Unit)
    }

    private fun updateSectionRow(section: AppSectionModel) = write(
        "INSERT OR REPLACE INTO sections (section, alertCount, lastIssued, lastFixed) VALUES (?, ?, ?, ?)",
        arrayOf(section.section, section.alertCount, section.lastIssued, section.lastFixed)
    )

    /** Writes the row of one sensor, replacing the row of the same name; the flow ends once it is written. */
    fun updateSensor(sensor: SensorModel): Flow<Unit> = flow {
        write(
            "INSERT OR REPLACE INTO sensors (sensor, isOk, lastIssued, lastFixed) VALUES (?, ?, ?, ?)",
            arrayOf(sensor.sensor, sensor.isOk?.let { if (it) 1 else 0 }, sensor.lastIssued, sensor.lastFixed)
        )
        emit(Unit)
    }
}
