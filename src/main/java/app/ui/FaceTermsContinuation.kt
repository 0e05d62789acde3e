/*
 * Acts as a suspend lambda that takes a coroutine scope and launches two independent child
 * coroutines in it, both bound to the same activity. Each call goes through create, so the scope
 * is stored on a fresh copy rather than on the instance that was invoked.
 */
package app.ui

import com.weltatro.bus.activities.stepup.face.FaceTermsActivity

internal class FaceTermsContinuation(
    private val activity: FaceTermsActivity,
    completion: Continuation2<Any?>?,
) : SuspendLambdaBase2(2, completion), BinaryFunction2<Any?, Any?, Any?> {
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> {
        val continuation = FaceTermsContinuation(activity, completion as Continuation2<Any?>)
        continuation.scope = value
        return continuation
    }

    fun invokeScope(coroutineScope: CoroutineScope3, completion: Continuation2<Unit>): Any? {
        return (create(coroutineScope, completion) as FaceTermsContinuation).invokeSuspend(Unit)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return invokeScope(p1 as CoroutineScope3, p2 as Continuation2<Unit>)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // A failed resume result is rethrown here before anything is launched.
        ResultKt2.throwOnFailure(result)
        val launchScope = scope as CoroutineScope3
        CoroutineLauncher.launch(launchScope, block = FaceTermsConsentSuspend(activity, null))
        CoroutineLauncher.launch(launchScope, block = FaceTermsCoroutine(activity, null))
        return Unit
    }
}
