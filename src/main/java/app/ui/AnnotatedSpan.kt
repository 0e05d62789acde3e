/*
 * Holds an annotated text with a packed range and an optional boxed extra range, and clamps both
 * to the text's length when it is built. The with* copy methods go back through the primary
 * constructor, so each copy is clamped again against its new text. Equality and hashing combine
 * the text, the range and the extra. The companion saver pairs a save function with a restore
 * function so the span can be saved as state.
 */
package app.ui

class AnnotatedSpan(
    text: AnnotatedString,
    range: Long = LocationMath.Empty.length(),
    extra: LocationMath? = null
) {
    private val text: AnnotatedString = text

    // both ranges are clamped to the length of the text
    private val range: Long = RangeBounds.constrain(range, 0, getText().length)

    /**
     * A null extra stays null; a present one is unpacked, clamped and boxed again.
     */
    private val extra: LocationMath? =
        if (extra != null) LocationMath.box(RangeBounds.constrain(extra.unpack(), 0, getText().length)) else null

    /**
     * Wraps a plain string in an AnnotatedString and delegates, so the same clamping applies.
     */
    constructor(str: String = "", range: Long = LocationMath.Empty.length(), extra: LocationMath? = null) :
        this(AnnotatedString(str), range, extra)

    fun getText(): String {
        return text.getText()
    }

    fun getAnnotatedText(): AnnotatedString {
        return text
    }

    fun getRange(): Long {
        return range
    }

    fun getExtra(): LocationMath? {
        return extra
    }

    /**
     * Each default reuses the current field, so callers pass only what changes. The new text sets
     * the bounds for clamping, so a shorter text can shrink the kept range.
     */
    fun withAnnotatedText(
        newText: AnnotatedString = text,
        newRange: Long = range,
        newExtra: LocationMath? = extra
    ): AnnotatedSpan {
        return AnnotatedSpan(newText, newRange, newExtra)
    }

    fun withText(newText: String, newRange: Long = range, newExtra: LocationMath? = extra): AnnotatedSpan {
        return AnnotatedSpan(AnnotatedString(newText), newRange, newExtra)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnnotatedSpan) return false
        return LocationMath.equals(range, other.range) && extra == other.extra && text == other.text
    }

    override fun hashCode(): Int {
        // Uses the multiply-by-31 pattern over text, range and extra; a null extra adds 0.
        return ((text.hashCode() * 31) + LocationMath.hashCode(range)) * 31 +
            (extra?.let { LocationMath.hashCode(extra.unpack()) } ?: 0)
    }

    /**
     * Builds its output from the text, the formatted range and the extra, then closes with a
     * parenthesis. The separating labels are built at runtime by shifting each character by a seed
     * plus its index, which for the second label is combined with a key table.
     */
    override fun toString(): String {
        val prefixSeed = (SpanPrefixSeed.value() xor 0x1f26).toShort()
        val prefixCodes = IntArray("".length)
        val prefixCursor = StringCursor("")
        var prefixIndex = 0
        while (prefixCursor.hasMore()) {
            val ch = prefixCursor.next()
            val codec = CharCodec.of(ch)
            prefixCodes[prefixIndex] = codec.fromCode(codec.toCode(ch) - (prefixSeed + prefixIndex))
            prefixIndex++
        }
        val prefix = String(prefixCodes, 0, prefixIndex)
        val builder = StringBuilder(prefix).append(text)
            .append(SingleKeyDecoder.decode("", (RangeSeed.value() xor 0xffffb9ce.toInt()).toShort()))
            .append(LocationMath.formatRange(range))
        val extraSeed = (ExtraSeed.value() xor 0x1287).toShort()
        val extraCodes = IntArray("".length)
        val extraCursor = StringCursor("")
        var extraIndex = 0
        while (extraCursor.hasMore()) {
            val ch = extraCursor.next()
            val codec = CharCodec.of(ch)
            extraCodes[extraIndex] = codec.fromCode(
                codec.toCode(ch) -
                    (ExtraKeyTable.keys[extraIndex % ExtraKeyTable.keys.size].toInt() xor (extraSeed + extraIndex))
            )
            extraIndex++
        }
        return builder.append(String(extraCodes, 0, extraIndex)).append(extra).append(')').toString()
    }

    companion object {
        /**
         * Saver used to store and restore an AnnotatedSpan as saved state.
         */
        val saver: StateSaver<AnnotatedSpan, Any> =
            SaverBuilder.build(SpanSaveFunction.instance, SpanRestoreFunction.instance)
    }
}
