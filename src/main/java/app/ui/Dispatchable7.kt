/*
 * Declares status checks (isDone, whose argument defaults to null, and isRunning), name getters
 * and an item acceptance test.
 */
package app.ui

interface Dispatchable7 {
    fun isDone(name: SimpleDecoder? = null): Boolean

    fun getDeclaredConstructors(): SizeLimits2Holder

    fun getName(): ByteSource2

    fun getNames(): ObservableValue<ByteSource2>

    fun isRunning(): Boolean

    fun accepts(item: Item): Boolean
}
