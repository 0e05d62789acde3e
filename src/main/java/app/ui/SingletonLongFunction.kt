/*
 * Ignores both item and position, and returns packedValueOf(1) on every call.
 */
package app.ui

object SingletonLongFunction : (Keyed, Int) -> PackedValue {
    override fun invoke(item: Keyed, position: Int): PackedValue = packedValueOf(1)
}
