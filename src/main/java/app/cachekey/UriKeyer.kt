package app.cachekey

import android.content.res.Configuration
import android.net.Uri
import coil.key.Keyer as CacheKeyProvider
import coil.request.Options as Cache

/**
 * Callers must pass a Uri. Any other type throws ClassCastException at the cast.
 */
class UriKeyer : CacheKeyProvider<Any> {
    override fun key(data: Any, cache: Cache): String {
        val u = data as Uri
        return if (u.scheme == "android.resource") {
            // Resource URIs resolve differently in night mode, so the key includes it
            val uiMode = cache.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            "$u-$uiMode"
        } else {
            u.toString()
        }
    }
}
