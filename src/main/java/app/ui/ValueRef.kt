/*
 * Wraps an offset-producing function, calling it again on every value request, and is equal to any
 * Comparable2 ValueSource with an equal key.
 */
package app.ui

class ValueRef(@JvmField val producer: () -> PackedOffset) : Comparable2, ValueSource {
    override fun value(): PackedOffset = producer()

    override fun key(): Function<*> = producer

    override fun hashCode(): Int {
        return key().hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is Comparable2 && other is ValueSource &&
            key() == other.key()
    }
}
