// Stand-in for Ktor's default response validator (addDefaultResponseValidation), which the shrinker moved into Moloco's persistenttransport package as h_2.
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport

import io.ktor.client.statement.HttpResponse
import kotlin.coroutines.Continuation

/** Ktor's default response validator; Ktor keeps it in a synthetic class, so the instance is made through reflection. */
class h_2(arity: Int, completion: Continuation<Any?>?) : suspend (HttpResponse) -> Unit {
    private val validator = Class.forName("io.ktor.client.plugins.DefaultResponseValidationKt\$addDefaultResponseValidation\$1\$1")
        .declaredConstructors.single()
        .apply { isAccessible = true }
        .newInstance(completion) as suspend (HttpResponse) -> Unit

    override suspend fun invoke(response: HttpResponse) = validator(response)
}
