/*
 * Adapts a Downstream into a Handler4 by forwarding each emitted value unchanged.
 */
package app.ui

class CollectorWrapper<T>(@JvmField val downstream: Downstream<T>) : Handler4<T> {

    override suspend fun emit(value: T) {
        downstream.emit(value)
    }

}
