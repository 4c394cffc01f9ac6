@file:Suppress("ClassName")

package androidx.biometric

import app.keyset.EncryptedKeysetStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A deferred step run by a Handler or a scheduler: kind picks the step and target is what it acts
 * on. Kind 25 is the periodic metrics refresh of an EncryptedKeysetStore, kind 26 destroys a closed
 * fullscreen ad.
 */
class b_2(private val target: Any?, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            // Each tick sends the stored metrics on the store's coroutine scope.
            25 -> {
                val store = target as EncryptedKeysetStore
                (store.mac as CoroutineScope).launch {
                    (store.keysetStore as com.moloco.sdk.acm.eventprocessing.c_2).a()
                }
            }

            // A second after close() the ad's view and player are released.
            26 -> (target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.i_2).destroy()

            else -> throw IllegalArgumentException("No step for kind $kind")
        }
    }
}
