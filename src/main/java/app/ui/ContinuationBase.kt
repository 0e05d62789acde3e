package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * The base of the coroutine blocks written in their compiled form: a state machine ([invokeSuspend]) that is its own
 * [Continuation]; resumed, it runs on and hands its outcome to [completion] once it no longer suspends (the loop of
 * kotlin.coroutines' own base, which the library keeps internal). [invokeSuspend] gets the [Result] it is resumed with;
 * [ResultChecks.throwOnFailure] throws a failure's exception.
 */
abstract class ContinuationBase(@JvmField val completion: Continuation<Any?>?) : Continuation<Any?> {

    override val context: CoroutineContext
        get() = completion!!.context

    abstract fun invokeSuspend(result: Any?): Any?

    open fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        throw UnsupportedOperationException()

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(result)
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }
}
