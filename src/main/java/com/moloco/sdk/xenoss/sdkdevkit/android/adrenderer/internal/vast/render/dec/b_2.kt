// SuspendLambda is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

import android.app.Application
import android.util.Log
import app.locale.RecaptchaHelper
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * A suspend body shared by several of the app's jobs: caseId picks the branch, and firstArg and
 * secondArg carry its inputs. Case 8 sets up the reCAPTCHA client for the application firstArg
 * and the site key secondArg.
 */
class b_2(
    var firstArg: Any?,
    val secondArg: Any?,
    completion: Continuation<Any?>?,
    val caseId: Int
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    constructor(secondArg: Any?, completion: Continuation<Any?>?, caseId: Int) :
        this(null, secondArg, completion, caseId)

    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        b_2(firstArg, secondArg, completion as Continuation<Any?>, caseId) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as b_2).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            8 -> {
                val outcome: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        val application = firstArg as Application
                        val siteKey = secondArg as String
                        outcome = (suspend { Recaptcha.getClient(application, siteKey) })
                            .startCoroutineUninterceptedOrReturn(this)
                        if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> outcome = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Without a client RecaptchaHelper.client stays null, and every protected action
                // then reports that the client is not initialized.
                (outcome as Result<RecaptchaClient>)
                    .onSuccess { RecaptchaHelper.client = it }
                    .onFailure { Log.e("RecaptchaHelper", "Failed to initialize reCAPTCHA client", it) }
                return Unit
            }

            else -> throw IllegalArgumentException("No suspend body for case $caseId")
        }
    }
}
