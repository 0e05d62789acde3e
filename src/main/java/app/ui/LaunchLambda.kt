/*
 * When invoked, launches a StateCollector8 in the holder's scope and always returns true.
 */
package app.ui

class LaunchLambda(
    @JvmField val holder: ContextHolder8
) : LambdaBase(0), ValueProducer<Boolean> {
    override fun invoke(): Boolean {
        CoroutineLauncher.launch(
            holder.scope(),
            null,
            null,
            StateCollector8(holder, null),
            3,
            null
        )
        return true
    }
}
