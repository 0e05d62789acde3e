/*
 * Forwards only ValueHolder17 values downstream and silently drops all other values.
 */
package app.ui

class ValueHolderFilter<T>(private val downstream: Handler4) : Handler4 {
    override suspend fun emit(value: Any?) {
        if (value is ValueHolder17) {
            downstream.emit(value)
        }
    }
}
