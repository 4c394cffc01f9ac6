package ktor.plugin

import ee.FunctionThree
import kc.PipelineContext
import app.util.ResultUtils
import pd.UnitValue
import rb.HttpClientCall
import ud.Continuation
import vd.CoroutineSuspendMarker
import wd.SuspendLambda
import yb.HttpRequestBuilder

/**
 * A suspend lambda with three arguments, where caseIndex picks one of three interceptors. label
 * records the resume point of the state machine.
 */
class PipelineInterceptorLambda(
    @JvmField val block: FunctionThree,
    completion: Continuation?,
    @JvmField val caseIndex: Int
) : SuspendLambda(
    3, completion
), FunctionThree {
    @JvmField
    var label: Int = 0

    @JvmField
    var pipelineContext: PipelineContext? = null

    /**
     * Each call builds a fresh instance bound to the given continuation, so separate runs never
     * share label or pipelineContext.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val pipeline = p1 as PipelineContext
        val completion = p3 as Continuation
        return when (caseIndex) {
            0 -> {
                val pipelineInterceptorLambda =
                    PipelineInterceptorLambda(block, completion, 0)
                pipelineInterceptorLambda.pipelineContext = pipeline
                pipelineInterceptorLambda.invokeSuspend(UnitValue.INSTANCE)
            }
            1 -> {
                val pipelineInterceptorLambda =
                    PipelineInterceptorLambda(block, completion, 1)
                pipelineInterceptorLambda.pipelineContext = pipeline
                pipelineInterceptorLambda.invokeSuspend(UnitValue.INSTANCE)
            }
            else -> {
                val pipelineInterceptorLambda =
                    PipelineInterceptorLambda(block, completion, 2)
                pipelineInterceptorLambda.pipelineContext = pipeline
                pipelineInterceptorLambda.invokeSuspend(UnitValue.INSTANCE)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val unit: Any = UnitValue.INSTANCE
        val coroutineSuspended = CoroutineSuspendMarker.COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                // Label 0 proceeds down the pipeline. Label 1 resumes after proceed. Label 2
                // resumes after the block has handled a failure.
                if (label != 2) {
                    val pipeline: PipelineContext?
                    val caughtThrowable: Throwable
                    if (label == 0) {
                        ResultUtils.throwOnFailure(outcome)
                        pipeline = this.pipelineContext
                        // A throw from proceed becomes the failure passed to the block. A normal
                        // finish returns without calling the block.
                        caughtThrowable = try {
                            this.pipelineContext = pipeline
                            this.label = 1
                            if (pipeline!!.proceed(this) === coroutineSuspended) {
                                return coroutineSuspended
                            }
                            return unit
                        } catch (throwable: Throwable) {
                            throwable
                        }
                    } else if (label == 1) {
                        pipeline = this.pipelineContext
                        caughtThrowable = try {
                            // A failed result on resume is rethrown inside try, so the block still
                            // sees that failure.
                            ResultUtils.throwOnFailure(outcome)
                            return unit
                        } catch (throwable: Throwable) {
                            throwable
                        }
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The failure is handed to the block together with the call's request
                    val request = (pipeline!!.context as HttpClientCall).request
                    // Cleared before the block runs because label 2 never reads it again.
                    this.pipelineContext = null
                    this.label = 2
                    outcome = block.invoke(request, caughtThrowable, this)
                    if (outcome === coroutineSuspended) {
                        return coroutineSuspended
                    }
                } else {
                    ResultUtils.throwOnFailure(outcome)
                }
                // A Throwable returned by the block is rethrown. Null means the failure was
                // handled. Any other type fails the cast.
                val error = outcome as Throwable?
                if (error != null) {
                    throw error
                }
                return unit
            }
            1 -> {
                if (label != 2) {
                    val pipeline: PipelineContext?
                    val caughtThrowable: Throwable
                    if (label == 0) {
                        ResultUtils.throwOnFailure(outcome)
                        pipeline = this.pipelineContext
                        caughtThrowable = try {
                            this.pipelineContext = pipeline
                            this.label = 1
                            if (pipeline!!.proceed(this) === coroutineSuspended) {
                                return coroutineSuspended
                            }
                            return unit
                        } catch (throwable: Throwable) {
                            throwable
                        }
                    } else if (label == 1) {
                        pipeline = this.pipelineContext
                        caughtThrowable = try {
                            ResultUtils.throwOnFailure(outcome)
                            return unit
                        } catch (throwable: Throwable) {
                            throwable
                        }
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The failure is handed to the block together with a request view of the builder
                    val builder = pipeline!!.context as HttpRequestBuilder
                    // Same recovery path as case 0, but the context here is a request builder, not
                    // a finished call.
                    val request = BuilderHttpRequest(builder)
                    this.pipelineContext = null
                    this.label = 2
                    outcome = block.invoke(request, caughtThrowable, this)
                    if (outcome === coroutineSuspended) {
                        return coroutineSuspended
                    }
                } else {
                    ResultUtils.throwOnFailure(outcome)
                }
                val error = outcome as Throwable?
                if (error != null) {
                    throw error
                }
                return unit
            }
            else -> {
                // Case 2 gives the block the pipeline context and a reference to proceed, so the
                // block decides whether and when the pipeline continues.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultUtils.throwOnFailure(outcome)
                } else {
                    ResultUtils.throwOnFailure(outcome)
                    val pipeline = this.pipelineContext
                    val context = pipeline!!.context
                    // The reference is bound to this pipeline, so calling it resumes this pipeline
                    // and no other.
                    val proceed = ProceedReference(
                        1, pipeline, PipelineContext::class.java, "proceed",
                        "proceed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 8
                    )
                    // Set before calling the block so a resume after suspension only checks the
                    // result.
                    this.label = 1
                    if (block.invoke(context, proceed, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return unit
            }
        }
    }
}
