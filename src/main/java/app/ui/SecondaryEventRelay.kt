package app.ui

internal class SecondaryEventRelay(val callback: (ClipEntry?) -> Unit) : Keyed, ValueSource<ClipEntry?> {
    override fun equals(other: Any?): Boolean =
        other is Keyed && other is ValueSource<*> && Objects2.equals(key(), other.key())

    override fun hashCode(): Int = key().hashCode()

    override fun invoke(entry: ClipEntry?) {
        callback(entry)
    }

    override fun key(): Value2<*> = callback
}
