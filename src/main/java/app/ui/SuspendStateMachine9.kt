/*
 * Awaits transform on each value, then awaits collector on the result.
 */
package app.ui

internal class SuspendStateMachine9<T>(private val collector: Handler4,
                                       private val transform: suspend (Any?) -> Any?) : Handler4 {

    override suspend fun handle(value: Any?) {
        return collector.handle(transform(value))
    }

}
