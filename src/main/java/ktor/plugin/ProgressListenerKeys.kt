package ktor.plugin

import com.moloco.sdk.service_locator.h_2
import gc.AttributeKey
import lc.TypeInfo
import qd.CursorUtils
import app.continuation.DispatchFunction
import sb.ProgressListener
import wb.EventProcessor
import kotlin.reflect.typeOf

/**
 * Attribute keys under which upload and download progress listeners are kept.
 */
object ProgressListenerKeys {

    @JvmField
    val uploadProgressKey: AttributeKey<ProgressListener> = AttributeKey(
        "UploadProgressListenerAttributeKey",
        TypeInfo(
            ProgressListener::class,
            try {
                // typeOf can throw where full reflection data is missing. The key then carries
                // only the class.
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
    val bodyProgressKey: EventProcessor =
        CursorUtils.createClientPlugin("BodyProgress", h_2(14), DispatchFunction(24))
}
