/*
 * Supplies a legacy default style and a packed default color, each wrapped in a composer group
 * with optional tracing. Both methods follow the same order: build a text key by shifting the code
 * points of a source string, ask BooleanDispatch with a fixed id whether to trace, start a trace
 * event if it answers true, compute the value, end the trace if one is active, then call
 * composer.endGroup(). Neither method returns without closing the group unless an earlier call
 * throws.
 */
package app.ui

object LegacyPathHandler : PathHandler {
    @Deprecated(
        message = "Super method is deprecated",
    ) override fun defaultStyle(composer: GroupComposer, changed: Int): StyleValue {
        // The seed is masked and cut to a Short, then widened back to Int in the shift arithmetic
        // below.
        val key = (ShiftSeed.seed() xor 0xffffedaf.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var count = 0
        while (cursor.hasMore()) {
            val code = cursor.nextCode()
            val codec = GlyphCodec.of(code)
            // Each output code point is the input ordinal plus twice the key plus its index; with
            // count 2 and ordinal 5 the argument is 2*key + 7.
            codes[count] = codec.codePointOf(key + key + count + codec.ordinalOf(code))
            count++
        }
        if (BooleanDispatch.call(-290975286, composer, composer, String(codes, 0, count))) {
            val first = (OffsetSeed.seed() xor 0xffff99a0.toInt()).toShort()
            val second = (OffsetSeed.seed() xor 0xffff90aa.toInt()).toShort()
            val infoCodes = IntArray("".length)
            val infoCursor = CodePointCursor("")
            var infoCount = 0
            while (infoCursor.hasMore()) {
                val code = infoCursor.nextCode()
                val codec = GlyphCodec.of(code)
                infoCodes[infoCount] = codec.codePointOf(first + infoCount + codec.ordinalOf(code) + second)
                infoCount++
            }
            TraceEvents.start(-290975286, changed, -1, String(infoCodes, 0, infoCount))
        }
        val style = StyleDefaults.INSTANCE.legacyStyle()
        if (TraceEvents.isActive()) {
            TraceEvents.end()
        }
        composer.endGroup()
        return style
    }

    @Deprecated(
        message = "Super method is deprecated",
    ) override fun defaultColor(composer: GroupComposer, changed: Int): Long {
        val key = (PadSeed.seed() xor 0x141d).toShort()
        val factor = (PadSeed.seed() xor 0x42e2).toShort()
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var count = 0
        while (cursor.hasMore()) {
            val code = cursor.nextCode()
            val codec = GlyphCodec.of(code)
            val ordinal = codec.ordinalOf(code)
            // Unlike defaultStyle, the shift also mixes in a KeyTable entry chosen by index modulo
            // the table size, and the index is scaled by factor.
            codes[count] = codec.codePointOf(
                (KeyTable.KEY[count % KeyTable.KEY.size] xor (key + key + count * factor)) + ordinal
            )
            count++
        }
        if (BooleanDispatch.call(-1844533201, composer, composer, String(codes, 0, count))) {
            TraceEvents.start(
                -1844533201, changed, -1,
                KeyTable.decode("", (SaltSeed.seed() xor 0xffffe046.toInt()).toShort())
            )
        }
        // If the dispatch result is not a ColorValue the cast throws ClassCastException; the Long
        // returned is the packed form of that color.
        val color = (ObjectDispatch.call(
            2023513938, composer, composer,
            TextUnmasker.unmask("", (OffsetSeed.seed() xor 0xffffca95.toInt()).toShort())
        ) as ColorValue).packedValue()
        if (TraceEvents.isActive()) {
            TraceEvents.end()
        }
        composer.endGroup()
        return color
    }
}
