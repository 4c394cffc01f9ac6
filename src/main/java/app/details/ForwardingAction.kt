/*
 * When invoked, calls the wrapped function. Types 0–4 return Unit, and type 4 logs a fixed info
 * message first. Any other type returns what com.inmobi.media.d.b gives for the function.
 */
package app.details

import com.moloco.sdk.internal.MolocoLogger

class ForwardingAction(
    val action: () -> Any?,
    val actionType: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (actionType) {
            0 -> action.invoke()
            1 -> action()
            2 -> action()
            3 -> action.invoke()
            4 -> {
                MolocoLogger.info("AdWebViewRenderer", "Skip button shown callback triggered in MraidAdContainerScreen")
                action()
            }
            else -> return com.inmobi.media.d.b(action)
        }
        return Unit
    }
}
