package app.locale

import android.content.Context
import java.util.Locale

/** Builds contexts whose resources follow a chosen language. */
object LocaleHelper {

    /** A context over base whose configuration and default locale use language. */
    @JvmStatic
    fun localizedContext(base: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = base.resources.configuration
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        return base.createConfigurationContext(config)
    }
}
