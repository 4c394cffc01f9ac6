package app.functions

import kotlin.coroutines.CoroutineContext

/** kotlinx.coroutines' onCancellation callback type: cause, resumed value and context. */
interface CancellationCallback : (Throwable, Any?, CoroutineContext) -> Unit
