/*
 * Holds a start and an end Long, and construction rejects a negative value for either one. It has
 * value equality and a text form that leaves out each bound when it sits at its extreme. dispatch
 * feeds this range into an initializer pipeline and returns the resulting FragmentDelegate.
 */
package app.ui

internal class TimeRange2(
    private val start: Long,
    private val end: Long,
) : PipeDispatcher {
    /**
     * The suffix is built up front and shared by both checks. Each failure message, built only
     * when its check fails, joins a prefix, the offending value and that suffix.
     */
    init {
        val seed = CipherSeed.value()
        val suffix = PairCipher.decode(
            "",
            ((seed or 0xffffe0b8.toInt()) and (seed.inv() or (-8008).inv())).toShort(),
            (CipherSeed.value() xor 0xffffa2ef.toInt()).toShort(),
        )
        // A start of 0 passes, while -1 throws IllegalArgumentException.
        require(start >= 0) {
            val key = SaltSeed.value()
            StringBuilder(TextCipher.unmask("", ((26611.inv() and key) or (key.inv() and 0x67f3)).toShort()))
                .append(start).append(suffix).toString()
        }
        require(end >= 0) {
            val key = MaskSeed.value()
            StringBuilder(ShortCipher.decode("", (((-12506).inv() and key) or (key.inv() and 0x30d9.inv())).toShort()))
                .append(end).append(suffix).toString()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeRange2) return false
        if (start != other.start) return false
        if (end != other.end) return false
        return true
    }

    /**
     * Uses the usual 31-multiplier combination, so start 0 and end 0 give 31*0+0 = 0.
     */
    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + end.hashCode()
        return result
    }

    /**
     * Each part is a prefix, the value and the shared suffix. Parts are collected in a list sized
     * for at most two entries.
     */
    override fun toString(): String {
        val parts = buildList(2) {
            val seed = OffsetSeed.value()
            val suffix = DualCipher.decode(
                "",
                ((seed or 0xffffcf03.toInt()) and (seed.inv() or (-12541).inv())).toShort(),
                (OffsetSeed.value() xor 0xffff939e.toInt()).toShort(),
            )
            // Start is shown only when it is above 0, so a range starting at 0 leaves it out.
            if (start > 0) {
                val key = OffsetSeed.value()
                val prefix = TwinCipher.decode(
                    "",
                    (((-9524).inv() and key) or (key.inv() and 0x2533.inv())).toShort(),
                    (OffsetSeed.value() xor 0xfffff675.toInt()).toShort(),
                )
                add(StringBuilder(prefix).append(start).append(suffix).toString())
            }
            // End is shown only when it is below Long.MAX_VALUE, so for 0..Long.MAX_VALUE both
            // parts are dropped and only the prefix and ')' remain.
            if (end < Long.MAX_VALUE) {
                val padKey = (PadSeed.value() xor 0xffffe7b9.toInt()).toShort()
                val codes = IntArray("".length)
                val cursor = CodePointCursor("")
                var count = 0
                while (cursor.hasMore()) {
                    val codePoint = cursor.nextCodePoint()
                    val glyphs = GlyphMap.forCodePoint(codePoint)
                    // The shift grows by one per position, starting from padKey.
                    codes[count] = glyphs.fromIndex(glyphs.toIndex(codePoint) - (padKey + count))
                    count++
                }
                add(StringBuilder(String(codes, 0, count)).append(end).append(suffix).toString())
            }
        }
        val seed = MaskSeed.value()
        val prefix = SingleCipher.decode("", ((seed or 0xffffc340.toInt()) and (seed.inv() or (-15552).inv())).toShort())
        // joinToString uses its default ", " separator, so when both bounds show they appear as
        // two comma-separated entries.
        return StringBuilder(prefix).append(parts.joinToString()).append(')').toString()
    }

    /**
     * The steps run in order: cut with a SuspendAdapter2 wrapping this range, then reverse with a
     * PermissionCheckLambda, and completeAll on that result gives the delegate.
     */
    override fun dispatch(initializer: InitializerRegistry<Int>): FragmentDelegate<UiEvent> {
        val mapped = initializer.cut(SuspendAdapter2(this, null))
        val errorHandled = mapped.reverse(PermissionCheckLambda(null))
        return errorHandled.completeAll()
    }
}
