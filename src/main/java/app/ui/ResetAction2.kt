/*
 * A zero-argument callback that resets its event source each time it runs.
 */
package app.ui

class ResetAction2(private val source: EventSource) : LambdaBase(0), ValueProducer {
    override fun invoke() {
        source.reset()
    }
}
