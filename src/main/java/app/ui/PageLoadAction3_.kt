/*
 * A four-argument suspend lambda. invoke casts its arguments and calls create, which builds a
 * fresh instance, stores the target, transform and delta on it and runs invokeSuspend at once. The
 * body applies the transform to the delta and scrolls the target by the result.
 */
package app.ui

// Suspend lambda that scrolls the target by the transformed delta unless that is NaN.
class PageLoadAction3_(continuation: Continuation<in PageLoadAction3_>) :
    SuspendLambda(4, continuation as Continuation<Any?>), QuadFunction {
    var target: Any? = null
    var delta: Any? = null
    var phase: Int = 0
    var transform: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        COROUTINE_SUSPENDED()
        val i = this.phase
        if (i == 0) {
            throwOnFailure(result)
            val alterTarget = target as ScrollAnimationSuspend
            val amount = (transform as ArityFunction).invoke(delta)
            // A NaN amount is dropped, so the target receives no scroll call at all.
            if (!amount.isNaN()) {
                ScrollAnimationSuspend.dispatch(alterTarget, amount, 0.0f, 2, null)
            }
            return Unit
        } else {
            throw IllegalStateException(KeyTable.decode("", (SeedHolder.nextSeed() xor 0x5ac1).toShort()))
        }
    }

    fun create(
        target: ScrollAnimationSuspend,
        transform: ArityFunction,
        actual: Any?,
        continuation: Continuation<*>,
    ): Any? {
        val pageLoadAction3 = PageLoadAction3_(continuation as Continuation<in PageLoadAction3_>)
        pageLoadAction3.target = target
        pageLoadAction3.transform = transform
        pageLoadAction3.delta = actual
        return pageLoadAction3.invokeSuspend(Unit)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return this.create(p1 as ScrollAnimationSuspend, p2 as ArityFunction, p3, p4 as Continuation<*>)
    }
}
