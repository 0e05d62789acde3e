package app.ui

class DelegatingSubscriber(
    val action: SingleArgFunction<Any?, Any?>,
) : ValueSink2, Comparable2 {

    // Equal to any other sink that wraps the same function.
    override fun equals(other: Any?): Boolean =
        other is ValueSink2 && other is Comparable2 && key() == other.key()

    /**
     * The hash depends only on the wrapped function, matching equals.
     */
    override fun hashCode(): Int = key().hashCode()

    override fun accept(value: Any?) {
        action(value)
    }

    /**
     * The function itself is the identity key used by equals and hashCode.
     */
    override fun key(): Marker25<*> = action
}
