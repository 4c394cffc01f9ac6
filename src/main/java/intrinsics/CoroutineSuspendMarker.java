package intrinsics;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Holds Kotlin's own COROUTINE_SUSPENDED marker under the name the callers use.
 */
public final class CoroutineSuspendMarker {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineSuspendMarker() {
    }
}
