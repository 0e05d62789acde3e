/*
 * Adapts a ValueFlow to Handler4 by passing each emitted value to the flow's emit.
 */
package app.ui

class ResultAdapter<T>(private val flow: ValueFlow<T>) : Handler4<T> {

    override suspend fun emit(value: T) {
        flow.emit(value)
    }
}
