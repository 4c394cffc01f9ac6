// Stand-in for Ktor's HttpCallValidator request-setup step, which the shrinker moved into Moloco's adrenderer.internal package as a0_2.
@file:Suppress("UNCHECKED_CAST", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import io.ktor.client.request.HttpRequestBuilder
import kotlin.coroutines.Continuation

/** HttpCallValidator's SetupRequest step, which marks each request with [expectSuccess]; Ktor keeps it in a synthetic class, so the instance is made through reflection. */
class a0_2(expectSuccess: Boolean, completion: Continuation<Any?>?) : suspend (HttpRequestBuilder) -> Unit {
    private val step = Class.forName("io.ktor.client.plugins.HttpCallValidatorKt\$HttpCallValidator\$2\$1")
        .declaredConstructors.single()
        .apply { isAccessible = true }
        .newInstance(expectSuccess, completion) as suspend (HttpRequestBuilder) -> Unit

    override suspend fun invoke(request: HttpRequestBuilder) = step(request)
}
