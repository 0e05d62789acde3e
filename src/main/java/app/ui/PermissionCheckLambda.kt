/*
 * Implements a two-argument suspend function as a SuspendLambda. invoke builds a fresh instance
 * through create, which stores the PermissionState in state, and then runs invokeSuspend right
 * away. invokeSuspend returns true unless the state is GRANTED. The body has no suspension point,
 * so the Boolean comes back directly.
 */
package app.ui

import kotlin.coroutines.Continuation

class PermissionCheckLambda(completion: Continuation<Any?>?): SuspendLambda(2, completion),
    Function2<PermissionState, Continuation<Boolean>, Any?> {

    var label: Int = 0

    var state: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val lambda = PermissionCheckLambda(completion as Continuation<Any?>)
        lambda.state = value
        return lambda
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Label 0 is the only entry point; any other label throws.
        if (label == 0) {
            // Rethrows if the resume result carries a failure.
            result.getOrThrow()
            return (state as PermissionState) != PermissionState.GRANTED
        }
        throw IllegalStateException("")
    }

    override fun invoke(
        p1: PermissionState,
        p2: Continuation<Boolean>
    ): Any? {
        return (create(p1, p2) as PermissionCheckLambda).invokeSuspend(Result.success(Unit))
    }
}
