/*
 * Wraps a HandleHolder as a one-argument callback: invoke casts the bound receiver and passes the
 * LayoutState4 straight to its dispatch, returning whatever dispatch returns.
 */
package app.ui

/**
 * Function reference that forwards its argument to [HandleHolder.dispatch] on the bound receiver.
 */
class KeyFunctionReference private constructor(receiver: Any?, signature: String, name: String) :
    BaseFunctionReference(1, receiver, HandleHolder::class.java, name, signature, 0),
    Callback1<LayoutState4, CallbackHolder2> {

    /**
     * Builds the signature and name strings itself, so callers only supply the receiver.
     */
    constructor(receiver: Any?) : this(receiver, signature(), decodeName())

    override fun invoke(p1: LayoutState4): CallbackHolder2 {
        // Throws ClassCastException when the bound receiver is not a HandleHolder.
        return (receiver as HandleHolder).dispatch(p1)
    }

    companion object {
        private fun signature(): String {
            return StringDecoder.decode("", (SaltSource.value() xor 0xfffffdf2.toInt()).toShort())
        }

        private fun decodeName(): String {
            val base = (SeedSource.value() xor 0x390e).toShort()
            val shift = (SeedSource.value() xor 0x322c).toShort()
            val numArray = IntArray("".length)
            val stringCursor = StringCursor("")
            var index = 0
            while (stringCursor.hasNext()) {
                val nextChar = stringCursor.next()
                val charDecoder = CharDecoder.of(nextChar)
                // Each output code depends on the character, its position, its decoder offset and
                // both seed-derived values.
                numArray[index] = charDecoder.mapChar(base + index + charDecoder.offset(nextChar) + shift)
                index++
            }
            // Uses only the first index entries, one per character read.
            return String(numArray, 0, index)
        }
    }
}
