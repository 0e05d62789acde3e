/*
 * Wraps a NativeMessage; as a data class, its equality and hash follow that value.
 */
package app.ui

data class WrapperValue(val value: NativeMessage) : MessageHolder {
    // Builds the text from decoded parts placed around the value.
    override fun toString(): String {
        val key = KeyCounter.current()
        // The first seed equals key xor 0x3826, since 14374 is 0x3826; likewise, the mask
        // expression below equals mask xor 0x32ac.
        val builder = StringBuilder(
            RuntimeChecks.decodeString(
                "",
                ((key or 0x3826) and (key.inv() or 14374.inv())).toShort(),
                (KeyCounter.current() xor 0x2f5b).toShort(),
            ),
        ).append(value)
        val mask = MaskSource.current()
        return builder.append(TextDecoder.decode("", ((12972.inv() and mask) or (mask.inv() and 0x32ac)).toShort())).toString()
    }

    companion object {
        const val SIZE: Int = 8
    }
}
