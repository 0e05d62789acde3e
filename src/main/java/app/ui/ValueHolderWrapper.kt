package app.ui

/**
 * Wraps a SingleArgFunction as a ValueSink2 + Comparable2.
 * Two wrappers are equal when their wrapped functions are equal.
 */
internal class ValueHolderWrapper(
    private val fn: SingleArgFunction,
) : ValueSink2, Comparable2 {

    override fun accept(value: Any?) {
        fn(value)
    }

    override fun key(): Marker25<*> = fn as Marker25<*>

    override fun equals(other: Any?): Boolean {
        val avoid: ValueSink2? = other as? ValueSink2
        return if (avoid != null) {
            other is Comparable2 &&
                key() == (other as Comparable2).key()
        } else {
            false
        }
    }

    override fun hashCode(): Int = key().hashCode()
}
