/*
 * Two-argument suspend lambda that hands a flow collector to owner.collectInternal. invoke builds
 * a fresh instance holding the collector and runs it from label 0.
 */
package app.ui

class SuspendLambdaImpl2(
    private val owner: AbstractFlow,
    completion: Continuation<Unit>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Position in the state machine: 0 before the collect call, 1 after it; any other value
     * throws.
     */
    private var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return invokeSuspend2(p1 as FlowCollector<*>?, p2 as Continuation<Unit>?)
    }
    /**
     * Holds the collector given to create and is read once at label 0.
     */
    private var result: Any? = null
    override fun invokeSuspend(p1: Any?): Any? {
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(p1)
                val collector = result as FlowCollector<*>
                // label is set before the call so that a resumed continuation enters branch 1,
                // which only rethrows a failure.
                label = 1
                // Returns the suspension marker when collectInternal suspends; otherwise control
                // falls through to return Unit.
                if (owner.collectInternal(collector, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }

            1 -> ResultKt.throwOnFailure(p1)
            else -> {
                val seed = SaltSeed.value()
                throw IllegalStateException(
                    StringCrypt.decodeLegacy("", ((seed or 0xf4f) and (seed.inv() or 3919.inv())).toShort())
                )
            }
        }
        return kotlin.Unit
    }

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        // Each call builds a new instance, so repeated starts never share label or result.
        val lambda = SuspendLambdaImpl2(owner, completion as Continuation<Unit>?)
        lambda.result = value
        return lambda
    }

    fun invokeSuspend2(collector: FlowCollector<*>?, completion: Continuation<Unit>?): Any? {
        return (create(collector, completion) as SuspendLambdaImpl2).invokeSuspend(kotlin.Unit)
    }
}
