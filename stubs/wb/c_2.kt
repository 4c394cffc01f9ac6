// Stand-in for the Moloco SDK's countdown timer (adrenderer.internal.c, moved to wb by the shrinker) that the VAST companion holder app.extractor.SeekingExtractor (kind 1) runs; no ad is shown, so nothing counts down.
package wb

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow

/** A countdown of [seconds] run in [b]: [c] holds the current countdown flow and [d_3] the remaining time; neither emits. */
class c_2(@JvmField val b: CoroutineScope, seconds: Int) {
    @JvmField
    val c = MutableStateFlow<Any?>(d(seconds, b, null))

    @JvmField
    val d_3: Flow<Any?> = emptyFlow()

    companion object {
        /** The countdown flow of [seconds]; it emits nothing. */
        @JvmStatic
        fun d(seconds: Int, scope: CoroutineScope, upstream: Any?): Flow<Any?> = emptyFlow()
    }
}
