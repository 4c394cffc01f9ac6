package splashflow

import com.moloco.sdk.internal.publisher.nativead.parser.SplashAdFlow
import com.utils.antivirustoolkit.ui.splash.SplashFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Coroutine body of the splash screen: runs the splash load and ad flow for [fragment], then leaves the splash. */
class LoadSplashDataAction(val fragment: SplashFragment, val completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val body: suspend CoroutineScope.() -> Unit = { with(SplashAdFlow()) { runSplash(fragment) } }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (body as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}
