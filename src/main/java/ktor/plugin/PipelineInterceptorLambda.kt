// SuspendLambda is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package ktor.plugin

import ee.FunctionThree
import io.ktor.util.pipeline.PipelineContext
import stdlib.UnitValue
import io.ktor.client.call.HttpClientCall
import kotlin.coroutines.Continuation
import intrinsics.CoroutineSuspendMarker
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import io.ktor.client.request.HttpRequestBuilder

/**
 * Suspend lambda of three arguments (a pipeline context, an unused second argument and a
 * continuation) whose caseIndex selects one of three interceptor bodies around pipeline.proceed();
 * each run is a state machine driven by label, and block is the caller's handler.
 */
class PipelineInterceptorLambda(
    @JvmField val block: FunctionThree,
    completion: Continuation<Any?>?,
    @JvmField val caseIndex: Int
) : SuspendLambda(
    3, completion
), FunctionThree {
    /**
     * State of the machine: 0 before the first step, 1 while waiting on proceed() (or, in case 2,
     * on block), 2 while waiting on block in cases 0 and 1.
     */
    @JvmField
    var label: Int = 0

    /**
     * Pipeline captured by invoke; cases 0 and 1 clear it before calling block, when only the
     * local copy is still needed.
     */
    @JvmField
    var pipelineContext: PipelineContext<Any, Any>? = null

    /**
     * Each call builds a fresh instance so that every interception keeps its own label and
     * pipeline, then runs the first step synchronously with a Unit result.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val pipeline = p1 as PipelineContext<Any, Any>
        val completion = p3 as Continuation<Any?>
        return when (caseIndex) {
            0 -> {
                val pipelineInterceptorLambda =
                    PipelineInterceptorLambda(block, completion, 0)
                pipelineInterceptorLambda.pipelineContext = pipeline
                pipelineInterceptorLambda.invokeSuspend(Result.success(UnitValue.INSTANCE))
            }
            1 -> {
                val pipelineInterceptorLambda =
                    PipelineInterceptorLambda(block, completion, 1)
                pipelineInterceptorLambda.pipelineContext = pipeline
                pipelineInterceptorLambda.invokeSuspend(Result.success(UnitValue.INSTANCE))
            }
            else -> {
                val pipelineInterceptorLambda =
                    PipelineInterceptorLambda(block, completion, 2)
                pipelineInterceptorLambda.pipelineContext = pipeline
                pipelineInterceptorLambda.invokeSuspend(Result.success(UnitValue.INSTANCE))
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Read before the branches because, when resumed at label 2, the result passed in is
        // block's return value, which the code below treats as the error to rethrow.
        var outcome: Any? = result.getOrNull()
        val unit: Any = UnitValue.INSTANCE
        val coroutineSuspended = CoroutineSuspendMarker.COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                if (label != 2) {
                    val pipeline: PipelineContext<Any, Any>?
                    val caughtThrowable: Throwable
                    if (label == 0) {
                        result.getOrThrow()
                        pipeline = this.pipelineContext
                        caughtThrowable = try {
                            this.pipelineContext = pipeline
                            // The label is set before proceed() starts, so if it suspends, its
                            // resumption re-enters invokeSuspend in the label 1 branch with this
                            // as the continuation.
                            this.label = 1
                            if ((suspend { pipeline!!.proceed() }).startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
                                return coroutineSuspended
                            }
                            // proceed() finished without error, so the interceptor ends with Unit
                            // and block never runs.
                            return unit
                        } catch (throwable: Throwable) {
                            throwable
                        }
                    } else if (label == 1) {
                        pipeline = this.pipelineContext
                        caughtThrowable = try {
                            // Resumed after proceed(): a failed result rethrows here and is caught
                            // as the error for block.
                            result.getOrThrow()
                            return unit
                        } catch (throwable: Throwable) {
                            throwable
                        }
                    } else {
                        // Any label other than 0, 1 or 2 has no matching step.
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The failure is handed to the block together with the call's request
                    val request = (pipeline!!.context as HttpClientCall).request
                    this.pipelineContext = null
                    this.label = 2
                    // block gets the request, the error and this continuation; its result is
                    // either the suspension marker or a value cast to Throwable? below.
                    outcome = block.invoke(request, caughtThrowable, this)
                    if (outcome === coroutineSuspended) {
                        return coroutineSuspended
                    }
                } else {
                    // Resumed after block: a failure from block itself is thrown here; otherwise
                    // outcome already holds block's value.
                    result.getOrThrow()
                }
                // Example: if block returns the caught exception, the interceptor fails with it;
                // if block returns null, the failure is swallowed and the interceptor ends with
                // Unit.
                val error = outcome as Throwable?
                if (error != null) {
                    throw error
                }
                return unit
            }
            1 -> {
                // Same machine as case 0; only the request handed to block differs.
                if (label != 2) {
                    val pipeline: PipelineContext<Any, Any>?
                    val caughtThrowable: Throwable
                    if (label == 0) {
                        result.getOrThrow()
                        pipeline = this.pipelineContext
                        caughtThrowable = try {
                            this.pipelineContext = pipeline
                            this.label = 1
                            if ((suspend { pipeline!!.proceed() }).startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
                                return coroutineSuspended
                            }
                            return unit
                        } catch (throwable: Throwable) {
                            throwable
                        }
                    } else if (label == 1) {
                        pipeline = this.pipelineContext
                        caughtThrowable = try {
                            result.getOrThrow()
                            return unit
                        } catch (throwable: Throwable) {
                            throwable
                        }
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The failure is handed to the block together with a request view of the builder
                    val builder = pipeline!!.context as HttpRequestBuilder
                    val request = CallAdapter(builder)
                    this.pipelineContext = null
                    this.label = 2
                    outcome = block.invoke(request, caughtThrowable, this)
                    if (outcome === coroutineSuspended) {
                        return coroutineSuspended
                    }
                } else {
                    result.getOrThrow()
                }
                val error = outcome as Throwable?
                if (error != null) {
                    throw error
                }
                return unit
            }
            else -> {
                // Case 2 has two states: 0 runs block once, and 1 is the resumption after block
                // suspended.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val pipeline = this.pipelineContext
                    val context = pipeline!!.context
                    // Bound reference to pipeline.proceed, so block decides when and whether the
                    // rest of the pipeline runs.
                    val proceed = ProceedReference(
                        1, pipeline, PipelineContext::class.java, "proceed",
                        "proceed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 8
                    )
                    this.label = 1
                    // block receives the pipeline's context, the proceed reference and this
                    // continuation; any result other than the suspension marker is discarded.
                    if (block.invoke(context, proceed, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return unit
            }
        }
    }
}
