// Stand-in for the InMobi SDK's background scope, where its cached values are refreshed.
package com.inmobi.media

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Holds the SDK's background coroutine scope. */
object H9 {
    @JvmField
    val c: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
}
