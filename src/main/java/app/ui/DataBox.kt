/*
 * Holds a value together with an integer min/max range and a label, and rejects a range whose min
 * exceeds max as soon as an instance is built. Both the init check and toString rebuild their
 * message text at run time. Each piece is decoded code point by code point with a shift taken from
 * a mask value. toString joins value, min, max and label with the rebuilt separators, and a ')' is
 * passed to TextHelpers.appendAndClose along with the label.
 */
package app.ui

internal data class DataBox<T>(
    val value: T,
    val min: Int,
    val max: Int,
    val label: String,
) {
    /**
     * Lets callers give only value and bounds, and supplies a fixed label through the primary
     * constructor.
     */
    constructor(value: T, min: Int, max: Int) : this(value, min, max, "")

    init {
        // Equal bounds pass, so min 3 and max 3 is accepted, while min 5 and max 2 reaches
        // ArgumentErrors.raise.
        if (min > max) {
            val shift = (RangeMask.value() xor 0xffffeb1c.toInt()).toShort()
            val offset = (RangeMask.value() xor 0xfffff258.toInt()).toShort()
            val messageCodes = IntArray("".length)
            val cursor = CodePointCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val point = cursor.next()
                val codec = CharCodec.of(point)
                // The subtracted amount grows with index, so the same stored code point yields a
                // different character at each position.
                messageCodes[index] = codec.encode(codec.decode(point) - (shift + index) - offset)
                index++
            }
            ArgumentErrors.raise(String(messageCodes, 0, index))
        }
    }

    override fun toString(): String {
        val prefixShift = (TextMask.value() xor 0xffffb0d4.toInt()).toShort()
        val prefixCodes = IntArray("".length)
        val prefixCursor = CodePointCursor("")
        var prefixLength = 0
        while (prefixCursor.hasNext()) {
            val point = prefixCursor.next()
            val codec = CharCodec.of(point)
            // Here the position-dependent shift is added rather than subtracted.
            prefixCodes[prefixLength] = codec.encode(prefixShift + prefixLength + codec.decode(point))
            prefixLength++
        }
        val builder = StringBuilder(String(prefixCodes, 0, prefixLength)).append(value)
        val minShift = (TextMask.value() xor 0xfffff986.toInt()).toShort()
        val minCodes = IntArray("".length)
        val minCursor = CodePointCursor("")
        var minLength = 0
        while (minCursor.hasNext()) {
            val point = minCursor.next()
            val codec = CharCodec.of(point)
            // The mask-derived shift counts three times, plus the position.
            minCodes[minLength] = codec.encode(codec.decode(point) - (minShift + minShift + minShift + minLength))
            minLength++
        }
        // The finished builder, the label and the closing character all go to appendAndClose,
        // which produces the returned text.
        return TextHelpers.appendAndClose(
            builder.append(String(minCodes, 0, minLength)).append(min)
                .append(
                    SeparatorDecoder.decode(
                        "",
                        (SeparatorMask.value() xor 0x661f).toShort(),
                        (SeparatorMask.value() xor 0x12ed).toShort()
                    )
                ).append(max)
                .append(
                    SuffixDecoder.decode(
                        "",
                        (DispatchMask.value() xor 0x6f6f).toShort(),
                        (DispatchMask.value() xor 0x15de).toShort()
                    )
                ),
            label,
            ')'
        )
    }
}
