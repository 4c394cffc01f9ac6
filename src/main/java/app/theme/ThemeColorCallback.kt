/*
 * Stores a delivered ThemeColors value: four colors go into the shared preferences behind
 * ActivityDialog, the app icon color is set, and SharedThemeReceiver.a is called with the widget
 * id and the current color. Both mode branches run the same steps.
 */
package app.theme

import android.content.Context
import android.content.SharedPreferences
import functions.ValueCallback
import app.data.queries.ActivityDialog
import app.filedirs.ThemeColors
import com.simplemobiletools.commons.receivers.SharedThemeReceiver

class ThemeColorCallback(private val preferences: ActivityDialog, private val receiver: SharedThemeReceiver, private val appWidgetId: Int, private val context: Context, private val mode: Int) : ValueCallback {
    override fun invoke(any: Any?) {
        when(mode){
            0 -> {
                // A null value skips every step; a non-null value of another type makes the cast
                // throw.
                val theme = any as ThemeColors?
                if (theme != null) {
                    // preferences.sharedPreferences must be a SharedPreferences, or the cast
                    // throws.
                    val sharedPreferences = preferences.sharedPreferences as SharedPreferences
                    // Each color gets its own editor and apply, so four separate commits are made;
                    // apply updates memory at once and writes to disk in the background.
                    sharedPreferences.edit().putInt("text_color", theme.textColor).apply()
                    sharedPreferences.edit().putInt("background_color", theme.backgroundColor).apply()
                    sharedPreferences.edit().putInt("primary_color_2", theme.primaryColor).apply()
                    sharedPreferences.edit().putInt("accent_color", theme.accentColor).apply()
                    preferences.setAppIconColor(theme.appIconColor)
                    // This is called after the colors and the icon color are set.
                    SharedThemeReceiver.a(receiver, appWidgetId, preferences.getCurrentColor(), context)
                }
            }
            else -> {
                val theme = any as ThemeColors?
                if (theme != null) {
                    val sharedPreferences = preferences.sharedPreferences as SharedPreferences
                    sharedPreferences.edit().putInt("text_color", theme.textColor).apply()
                    sharedPreferences.edit().putInt("background_color", theme.backgroundColor).apply()
                    sharedPreferences.edit().putInt("primary_color_2", theme.primaryColor).apply()
                    sharedPreferences.edit().putInt("accent_color", theme.accentColor).apply()
                    preferences.setAppIconColor(theme.appIconColor)
                    SharedThemeReceiver.a(receiver, appWidgetId, preferences.getCurrentColor(), context)
                }
            }
        }
    }
}
