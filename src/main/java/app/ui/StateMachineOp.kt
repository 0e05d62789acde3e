/*
 * Sends each value, paired with this handler's index, into a shared flow, then calls awaitNext
 * before returning.
 */
package app.ui

internal class StateMachineOp<T>(

    private val flow: Flow<IndexedValue5<Any?>>, private val index: Int
) : Handler4<T> {

    override suspend fun emit(value: T) {
        flow.emit(IndexedValue5<Any?>(index, value))
        awaitNext()
    }
}
