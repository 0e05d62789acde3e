/*
 * Serializes Long values as decimal text under a primitive type of StringKind.
 */
package app.ui

object LongValueStore : ValueSource<Long> {
    override val type: ValueType = run {
        // The type name is decoded once, when the object is first initialized.
        val key = StringKeys.current()
        primitiveType(
            SingleKeyDecoder.decode("", ((-4359).inv() and key or (key.inv() and 0x1106.inv())).toShort()),
            StringKind
        )
    }

    /**
     * Non-numeric or out-of-range text such as "9223372036854775808" throws NumberFormatException.
     */
    override fun read(input: ValueDecoder): Long {
        return input.text.toLong()
    }

    override fun write(output: ValueEncoder, value: Long) {
        output.encodeString(value.toString())
    }
}
