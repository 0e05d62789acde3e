/*
 * Runs an animation on the runner's current target as a suspend lambda state machine. invoke
 * builds a fresh instance through create and starts it. State 0 fetches the target and calls
 * runAnimation, then returns either its value or the suspended marker. When the call resumes,
 * state 1 rethrows any failure carried in the result and returns that result.
 */
package app.ui

@Marker4 class SuspendWorkerLambda(
    private val renderer: AnimationRunner,
    completion: Continuation<SuspendWorkerLambda?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope3, Continuation<TimeWindow2?>?, Any?> {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SuspendWorkerLambda(renderer,
            completion as Continuation<SuspendWorkerLambda?>?) as Continuation<Unit>
    }

    override fun invoke(scope: CoroutineScope3, completion: Continuation<TimeWindow2?>?): Any? {
        // Each invocation uses a new instance, so the label state is never shared between runs.
        return (create(scope, completion) as SuspendWorkerLambda).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val coroutine_suspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val runner = renderer
                val target = AnimationRunner.currentTarget(runner)
                // The label is set before the call, so a resume after suspension enters state 1.
                this@SuspendWorkerLambda.label = 1
                val value = AnimationRunner.runAnimation(runner, target, this)
                if (value === coroutine_suspended) {
                    return coroutine_suspended
                }
                return value
            }

            // Resumed after the suspended call.
            1 -> {
                ResultKt.throwOnFailure(result)
                return result
            }

            else -> {
                // Any other label means the lambda was resumed in an invalid state.
                throw IllegalStateException("")
            }
        }
    }
}
