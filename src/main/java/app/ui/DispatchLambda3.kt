/*
 * Zero-argument callable that, when invoked, passes its two LongValue3 values and the controller
 * to ComposeState.m.
 */
package app.ui

internal class DispatchLambda3(private val longValue: LongValue3, private val controller: ComposeState, private val secondLongValue: LongValue3) : LambdaBase(0),
    ValueProducer {
    override fun invoke() {
        runDispatch()
    }
    fun runDispatch() {
        ComposeState.m(longValue, controller, secondLongValue)
    }
}
