/*
 * Zero-argument callback that launches a ContinuationLambda3 coroutine in the held state's scope,
 * then returns unit.
 */
package app.ui

class LaunchJobLambda(@JvmField val state: TimedState) : LambdaBase(0), ValueProducer {
    override fun invoke(): Any? {
        launchJob()
        return UnitValue.INSTANCE
    }

    fun launchJob() {
        CoroutineLauncher.launch(state.scope(), null, null,
            ContinuationLambda3(state, null), 3, null)
    }
}
