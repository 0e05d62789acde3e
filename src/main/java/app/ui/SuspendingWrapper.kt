/*
 * Unwraps each StreamItem before forwarding it. Values pass to the delegate, failures rethrow
 * their cause, and pending or closed items raise IllegalStateException.
 */
package app.ui

class SuspendingWrapper<T>(@JvmField val delegate: CharEntry) : CharEntry {
    override suspend fun emit(value: Any?) {
        val target = delegate
        // A value that is not a StreamItem fails the cast with ClassCastException.
        when (val item = value as StreamItem) {
            is FailedItem -> throw item.cause
            is ValueItem -> target.emit(item.value)
            is PendingItem, is ClosedItem -> throw IllegalStateException(
                LabelCipher.reveal("", (LayoutSalt.current() xor 0x57a6).toShort())
            )
        }
    }
}
