// SuspendLambda is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package ktor.plugin

import ee.FunctionThree
import io.ktor.client.request.HttpResponseData
import io.ktor.util.pipeline.PipelineContext
import stdlib.UnitValue
import kotlin.coroutines.Continuation
import intrinsics.CoroutineSuspendMarker
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda of three arguments (pipeline context, subject, continuation) that hands the
 * subject to block; when block returns response data, it replaces the subject with that data
 * through proceedWith. caseIndex 0 accepts only HttpResponseData subjects, and 1 accepts any
 * subject.
 */
class ResponseInterceptorLambda(
    @JvmField val block: FunctionThree,
    completion: Continuation<Any?>?,
    @JvmField val caseIndex: Int
) : SuspendLambda(
    3, completion
), FunctionThree {
    /**
     * State: 0 before the first step, 1 while block is suspended, 2 while proceedWith is
     * suspended.
     */
    @JvmField
    var label = 0

    @JvmField
    var pipelineContext: PipelineContext<Any, Any>? = null

    @JvmField
    var subject: Any? = null

    /**
     * A fresh instance per interception carries its own pipeline, subject and label, and runs its
     * first step at once.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val pipeline = p1 as PipelineContext<Any, Any>
        val completion = p3 as Continuation<Any?>
        return when (caseIndex) {
            0 -> {
                val interceptor = ResponseInterceptorLambda(block, completion, 0)
                interceptor.pipelineContext = pipeline
                interceptor.subject = p2
                interceptor.invokeSuspend(Result.success(UnitValue.INSTANCE))
            }
            else -> {
                val interceptor = ResponseInterceptorLambda(block, completion, 1)
                interceptor.pipelineContext = pipeline
                interceptor.subject = p2
                interceptor.invokeSuspend(Result.success(UnitValue.INSTANCE))
            }
        }
    }

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        // When resumed at label 1, this is block's value, which decides below whether proceedWith
        // runs.
        var outcome: Any? = obj.getOrNull()
        val coroutineSuspended = CoroutineSuspendMarker.COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                val pipeline: PipelineContext<Any, Any>?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // Resumed after proceedWith: nothing is left but to surface a failure or
                        // finish.
                        obj.getOrThrow()
                        return UnitValue.INSTANCE
                    }
                    pipeline = this.pipelineContext
                    // Resumed after block suspended; pipeline comes from the field, which is still
                    // set at label 1.
                    obj.getOrThrow()
                } else {
                    obj.getOrThrow()
                    pipeline = this.pipelineContext
                    val currentSubject = this.subject
                    // Only subjects that already are response data are handed to the block
                    if (currentSubject !is HttpResponseData) {
                        // Example: a subject of any other type ends the interceptor with Unit,
                        // without calling block or proceedWith.
                        return UnitValue.INSTANCE
                    }
                    val context = pipeline!!.context
                    this.pipelineContext = pipeline
                    this.label = 1
                    // block receives the pipeline's context, the subject and this continuation;
                    // label 1 is set first so that a suspension resumes in the branch above.
                    outcome = block.invoke(context, currentSubject, this)
                    if (outcome === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                // A null result from block leaves the subject as it is; a non-null one replaces it
                // for the rest of the pipeline.
                val content = outcome as HttpResponseData?
                if (content != null) {
                    // The field is cleared because only the local pipeline is needed from here,
                    // and label 2 routes the resumption after proceedWith.
                    this.pipelineContext = null
                    this.label = 2
                    if ((suspend { pipeline!!.proceedWith(content) }).startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return UnitValue.INSTANCE
            }
            else -> {
                // Same machine as case 0 but without the type check: block sees the subject
                // whatever its type, null included.
                val pipeline: PipelineContext<Any, Any>?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        obj.getOrThrow()
                        return UnitValue.INSTANCE
                    }
                    pipeline = this.pipelineContext
                    obj.getOrThrow()
                } else {
                    obj.getOrThrow()
                    pipeline = this.pipelineContext
                    val currentSubject = this.subject
                    val context = pipeline!!.context
                    this.pipelineContext = pipeline
                    this.label = 1
                    outcome = block.invoke(context, currentSubject, this)
                    if (outcome === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                val content = outcome as HttpResponseData?
                if (content != null) {
                    this.pipelineContext = null
                    this.label = 2
                    if ((suspend { pipeline!!.proceedWith(content) }).startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return UnitValue.INSTANCE
            }
        }
    }
}
