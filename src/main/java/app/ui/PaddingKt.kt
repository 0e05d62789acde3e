/*
 * Builds layout values from defaults. padding turns optional sides into an InsetPadding, and
 * checkRange validates four ints before packing them into a PackedRange. checkRange tests start,
 * end, min and max independently, in that order. Each failing value sends its own message to
 * ErrorReporter before PackedRange.create is reached.
 */
package app.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Every side defaults to 0.dp, so callers name only the sides they set; the trailing true goes to
 * InsetPadding unchanged.
 */
public fun padding(
    start: Dp = 0.dp,
    top: Dp = 0.dp,
    end: Dp = 0.dp,
    bottom: Dp = 0.dp,
): InsetPadding = InsetPadding(start, top, end, bottom, true)

/**
 * Packs four values that each have to lie in 0..32767; a value outside that range is reported first.
 */
public fun checkRange(start: Int = 0, end: Int = 0, min: Int = 0, max: Int = 0): PackedRange {
    // 0 until 32768 covers 0..32767 inclusive, so -1 or 32768 fails this check.
    if (start !in 0 until 32768) {
        val key = (StartRangeKey.get() xor 0xffff9562.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            codes[count] = codec.fromCode(codec.toCode(codePoint) - (key + count))
            count++
        }
        ErrorReporter.report(String(codes, 0, count))
    }
    if (end !in 0 until 32768) {
        ErrorReporter.report(
            ShortKeyDecoder.decode("", (EndRangeKey.get() xor 0xffff8f0a.toInt()).toShort()),
        )
    }
    if (min !in 0 until 32768) {
        val key = (MinRangeKey.get() xor 0x5584).toShort()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // Unlike the start case, each code point is shifted by a KeyTable entry, cycled by
            // index, xored with key plus index.
            codes[count] = codec.fromCode(
                codec.toCode(codePoint) - (KeyTable.keys[count % KeyTable.keys.size].toInt() xor (key + count)),
            )
            count++
        }
        ErrorReporter.report(String(codes, 0, count))
    }
    if (max !in 0 until 32768) {
        ErrorReporter.report(
            PairShortDecoder.decode(
                "",
                (MaxRangeKey.get() xor 0xffffe167.toInt()).toShort(),
                (MaxRangeKey.get() xor 0xffffe35f.toInt()).toShort(),
            ),
        )
    }
    return PackedRange(PackedRange.create(start, end, min, max, true))
}
