/*
 * Shared singletons for Ktor progress tracking: two ProgressListener attribute keys, one named for
 * uploads and one for downloads, and a client plugin named BodyProgress. The plugin is built from
 * h_2(14) as its config factory and DispatchFunction(24) as its body.
 */
package ktor.plugin

import com.moloco.sdk.service_locator.h_2
import io.ktor.util.AttributeKey
import io.ktor.util.reflect.TypeInfo
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.createClientPlugin
import app.continuation.DispatchFunction
import io.ktor.client.content.ProgressListener
import io.ktor.client.plugins.api.ClientPlugin as EventProcessor
import kotlin.reflect.typeOf

object ProgressListenerKeys {

    @JvmField
    val uploadProgressKey: AttributeKey<ProgressListener> = AttributeKey(
        "UploadProgressListenerAttributeKey",
        TypeInfo(
            ProgressListener::class,
            try {
                // If building the reflected type fails, a key is still produced, with null in its
                // TypeInfo.
                typeOf<ProgressListener>()
            } catch (e: Throwable) {
                null
            }
        )
    )

    @JvmField
    val downloadProgressKey: AttributeKey<ProgressListener> = AttributeKey(
        "DownloadProgressListenerAttributeKey",
        TypeInfo(
            ProgressListener::class,
            try {
                typeOf<ProgressListener>()
            } catch (e: Throwable) {
                null
            }
        )
    )

    @JvmField
    val bodyProgressKey: EventProcessor<Any> =
        createClientPlugin("BodyProgress", h_2(14) as () -> Any, DispatchFunction(24) as ClientPluginBuilder<Any>.() -> Unit)
}
