package app.ui

// Adapts a function to ValueSink2; equality and hash follow the wrapped function.
class KeyHolder4(val callback: SingleArgFunction<Any?, Any?>) : ValueSink2, Comparable2 {
    override fun equals(other: Any?): Boolean =
        if (other is ValueSink2 && other is Comparable2) (key() == other.key()) else false

    override fun hashCode(): Int = key().hashCode()

    override fun accept(value: Any?) {
        val cb = callback
        cb.invoke(value)
    }

    override fun key(): Marker25<*> {
        return callback as Marker25<*>
    }
}
