/*
 * Decoding is deferred: each invoke reads the holder's current value and passes it to the decoder.
 */
package app.ui

class DeferredCallable(
    private val enumDecode: OffsetAction,
    private val value: MutableValueHolder<Enum<*>>,
) : () -> Offset {
    override fun invoke(): Offset =
        enumDecode(value.get())
}
