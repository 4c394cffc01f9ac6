/*
 * Holds screen state shared between the main activity and its helpers. Most fields are
 * MutableLiveData that observers watch, while plain vars hold flags and the chosen ad and scan
 * levels. Some values are posted from background work, such as loadDeviceInfo and the battery
 * check's listLiveData. Others are set on the main thread, such as the destination labels. The
 * interstitial field is filled elsewhere and polled by BatteryCheckCoroutine until it is non-null.
 */
package app.main

import ads.manager.AdManager
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ads.AdProviderType
import app.data.queries.SensorRepository
import app.model.AdLevel
import app.model.AdType
import app.model.AnalyticsCategory
import app.model.ScanLevel
import app.util.CollectionUtil
import com.utils.antivirustoolkit.data.models.SensorModel

class MainViewModel(sensorRepository: SensorRepository, context: Context) : ViewModel() {
    
    /**
     * Starts true, so isEnabled reports true until something stores false or null.
     */
    val enabledState = MutableLiveData(true)
    var firstRun = true
    val pendingMessage = MutableLiveData<Pair<String?, String?>?>()
    val messageLiveData = MutableLiveData<Any?>()
    val dataLiveData = MutableLiveData<MutableList<SensorModel>?>()
    val cardsLiveData = MutableLiveData<Any?>()
    val scoreLiveData = MutableLiveData<Any?>()
    val batteryLiveData = MutableLiveData<Any?>()
    /**
     * Starts at 0L and not null, so observers get a number right away.
     */
    val timeLiveData = MutableLiveData(0L)
    val alertLiveData = MutableLiveData<Any?>()
    val resultLiveData = MutableLiveData<Any?>()
    val statusLiveData = MutableLiveData<Any?>()
    val progressLiveData = MutableLiveData<Any?>()
    val detailLiveData = MutableLiveData<Any?>()
    val historyLiveData = MutableLiveData<Any?>()
    val countLiveData = MutableLiveData(0)
    val flagLiveData = MutableLiveData(false)
    val analyticsLiveData = MutableLiveData<Any?>()
    val labelLiveData = MutableLiveData<Any?>()
    var startTime = 0L
    var type = AdLevel.BASE
    var subType = ScanLevel.BASE
    var adType = AdType.BASE
    val listLiveData = MutableLiveData<Any?>()
    var primaryType: AnalyticsCategory? = null
    var fallbackType: AnalyticsCategory? = null
    var ready = true
    var remoteConfigApplied = false
    /**
     * Starts as an empty list rather than null, so readers can append or iterate without a null
     * check.
     */
    val calibrationData = MutableLiveData<MutableList<SensorModel>>(ArrayList())
    var nativeView: View? = null
    var paused = false
    var running = false
    var adProvider = AdProviderType.ADMOB
    /**
     * Stays null until an ad is loaded. BatteryCheckCoroutine type 0 waits on this field.
     */
    var interstitial: AdManager? = null
    var rated = false
    var scanning = false
    var monitoring = false
    var connected = false
    var active = false

    /**
     * A null value counts as disabled because only an explicit true passes.
     */
    fun isEnabled(): Boolean {
        return enabledState.value == true
    }

    /**
     * Posts the helper's RAM map to detailLiveData and its storage map to progressLiveData.
     */
    fun loadDeviceInfo(helper: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f) {
        // postValue makes both calls usable from a worker thread. Observers receive only the
        // latest value of each.
        detailLiveData.postValue(helper.e())
        progressLiveData.postValue(helper.f())
    }

    fun setAdType(name: String) {
        // Any unmatched name falls back to AdType.BASE. For example, "type_g" gives BASE.
        adType = when (name) {
            "type_a" -> AdType.A
            "type_b" -> AdType.B
            "type_c" -> AdType.C
            "type_d" -> AdType.D
            "type_e" -> AdType.E
            "type_f" -> AdType.F
            else -> AdType.BASE
        }
    }

    fun setType(name: String?) {
        // Accepts null, which maps to AdLevel.BASE like any name other than type_a to type_c.
        type = when (name) {
            "type_a" -> AdLevel.A
            "type_b" -> AdLevel.B
            "type_c" -> AdLevel.C
            else -> AdLevel.BASE
        }
    }

    init {
        val categoryLiveData = MutableLiveData<List<AnalyticsCategory>?>()
        val fragmentTagLiveData = MutableLiveData<Any?>()
        val enabledLiveData = MutableLiveData(false)
        val flagLiveData = MutableLiveData(false)

        val categories = arrayOf(
            AnalyticsCategory.DEVICE_INFO,
            AnalyticsCategory.SENSORS_CALIBRATION,
            AnalyticsCategory.APP_MONITORING,
            AnalyticsCategory.ANTIVIRUS,
            AnalyticsCategory.DEVICE_MEMORY,
            AnalyticsCategory.FILE_MANGER,
            AnalyticsCategory.BATTERY_INFO,
            AnalyticsCategory.BATTERY_INFO,
            AnalyticsCategory.WIFI_INFO
        )
        // Converts the nine-entry array into a list held in the local categoryLiveData.
        // BATTERY_INFO appears twice in that list.
        categoryLiveData.value = CollectionUtil.toList(categories)
    }
}
