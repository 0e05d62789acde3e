/*
 * Maps each event to a callback: EmptyCallback if the result is cancelled, otherwise an
 * ObserverCallback around a ResultObserver2.
 */
package app.ui

class NodeFactory4(private val result: BankIdResult, private val isReady: ValueProducer<Boolean>) : LambdaBase<Callback9>(1), SingleArgFunction<Event, Callback9> {
    override fun invoke(event: Event): Callback9 {
        return if (result.isCancelled()) {
            EmptyCallback()
        } else {
            val observer = ResultObserver2(result, isReady)
            ObserverCallback(observer)
        }
    }
}
