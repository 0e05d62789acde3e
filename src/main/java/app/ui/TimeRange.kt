/*
 * Holds a start time in millis, an end Offset and an offset that defaults to zero.
 */
package app.ui

class TimeRange(
    val startMillis: Long,
    val endMillis: Offset,
) {
    /**
     * The private setter lets only the secondary constructor replace the zero default.
     */
    var offset: Offset = Offset.zero
        private set

    constructor(startMillis: Long, endMillis: Offset, offset: Offset) : this(startMillis, endMillis) {
        this.offset = offset
    }

    override fun toString(): String {
        // The text joins a decoded prefix, the start, a decoded separator, the end and a closing
        // parenthesis, and the offset is left out.
        val base = DigestHelper.decode(
            "",
            (SeedProvider.value() xor 0xffffa571.toInt()).toShort(),
            (SeedProvider.value() xor 0xffff831f.toInt()).toShort(),
        )

        val startText = startMillis.toString()
        val label = StringDecoder.decodeString(
            "",
            (MixProvider.value() xor 0xffff9523.toInt()).toShort(),
            (MixProvider.value() xor 0xffff86be.toInt()).toShort(),
        )
        val endText = endMillis.toString()

        val builder = StringBuilder(base)
        builder.append(startText)
        builder.append(label)
        builder.append(endText)
        builder.append(')')
        return builder.toString()
    }
}
