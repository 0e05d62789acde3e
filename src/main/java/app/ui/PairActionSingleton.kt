/*
 * A stateless function object that wraps the target with EventSink6.of and runs the given action
 * through it.
 */
package app.ui

/**
 * Singleton action helper receiving two arguments.
 */
object PairActionSingleton : (MeasurementTarget, (Any?) -> Unit) -> Unit {
    override operator fun invoke(target: MeasurementTarget, action: (Any?) -> Unit) {
        applyAction(target, action)
    }

    private fun applyAction(target: MeasurementTarget, action: (Any?) -> Unit) {
        EventSink6.of(target).run(action)
    }
}
