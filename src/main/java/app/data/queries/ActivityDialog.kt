package app.data.queries

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color

/** The file manager's settings, kept in the "Prefs" shared preferences. */
class ActivityDialog(@JvmField val context: Context) {

    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)

    val sharedPreferences: SharedPreferences
        get() = prefs

    var showHidden: Boolean = prefs.getBoolean("show_hidden", false)

    var backgroundColor: Int
        get() = prefs.getInt("background_color", Color.WHITE)
        set(value) = prefs.edit().putInt("background_color", value).apply()

    /** Whether the system shows the dark theme. */
    val isDarkTheme: Boolean
        get() = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    /** The sort flags of file lists; name order by default. */
    fun getSorting(): Int = prefs.getInt("sort_order", 1)

    fun getDateFormat(): String = prefs.getString("date_format", "dd.MM.yyyy")!!

    /** The path the USB (OTG) storage is shown under. */
    fun getOtgPath(): String = prefs.getString("otg_real_path_2", "")!!

    /** The SD card's path, empty when none is known. */
    fun getSdCardPath(): String = prefs.getString("sd_card_path_2", "")!!

    fun getOtgTreeUri(): String = prefs.getString("otg_tree_uri_2", "")!!

    fun setOtgTreeUri(uri: String) = prefs.edit().putString("otg_tree_uri_2", uri).apply()

    fun getOtgPartition(): String = prefs.getString("otg_partition_2", "")!!

    fun setOtgPartition(partition: String) = prefs.edit().putString("otg_partition_2", partition).apply()

    fun setAppIconColor(color: Int) = prefs.edit().putInt("app_icon_color", color).apply()

    /** The app icon color last stored. */
    fun getCurrentColor(): Int = prefs.getInt("app_icon_color", 0)
}
