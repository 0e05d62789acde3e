/*
 * Runs one collection of flow into collector as a coroutine body and releases mutex from a finally
 * block. create copies the three captured values into a fresh instance for a new completion, and
 * invoke builds that copy and starts its invokeSuspend with Unit.
 */
package app.ui

/**
 * Collects [flow] into [collector] and releases [mutex] once collection has ended.
 */
class CollectSuspendLambda9(val flow: CollectableFlow, val collector: CollectorWrapper, val mutex: ResourceHandle3, completion: Continuation<Any?>?) : SuspendLambdaBase2(2, completion), BinaryFunction2<CoroutineScope3, Continuation<Unit>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CollectSuspendLambda9(
            this.flow,
            this.collector,
            this.mutex,
            completion as Continuation<Any?>
        )
    }

    override fun invoke(scope: CoroutineScope3, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as CollectSuspendLambda9).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // The suspension marker is read first so the collect result can be compared to it by
        // identity.
        val suspended: Any = CoroutineSuspension.coroutineSuspended()
        try {
            val outcome = this.flow.collect(this.collector, this as Continuation<Any?>)
            // If collect suspends, the marker is returned to the caller.
            if (outcome === suspended) {
                return suspended
            }
        } finally {
            // Runs whether collect returns, suspends or throws.
            this.mutex.release()
        }

        return Unit
    }
}
