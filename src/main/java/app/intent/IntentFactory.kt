package app.intent

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

/** Builds component intents and looks up the ids of the app's home-screen widgets. */
object IntentFactory {

    /** Points [intent] at the activity [className] of [packageName] and returns it. */
    @JvmStatic
    fun withComponent(packageName: String, className: String, intent: Intent): Intent =
        intent.setComponent(ComponentName(packageName, className))

    /** The ids of every placed widget of [provider]; [message] names the call when the manager gives null. */
    @JvmStatic
    fun appWidgetIdsOf(context: Context, provider: Class<*>, manager: AppWidgetManager, message: String): IntArray =
        checkNotNull(manager.getAppWidgetIds(ComponentName(context, provider))) { message }
}
