/*
 * Holds the full set of arguments for building an Android StaticLayout and checks them once, at
 * construction. The init block tests, in order, the start and end offsets, the ellipsized width,
 * the width, maxLines and the line spacing multiplier. It throws through
 * Preconditions.throwIllegalArgument at the first failure, so any instance that gets created has
 * passed these bounds. After the checks, each argument is stored unchanged in a read-only
 * property.
 */
package app.ui

import android.text.Layout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils

/**
 * start defaults to 0 but end has no default, so callers must always pass the end offset; either
 * indent array may be null.
 */
class StaticLayoutParams(
    text: CharSequence, start: Int = 0, end: Int, paint: TextPaint, width: Int, textDir: TextDirectionHeuristic, alignment: Layout.Alignment,
    ellipsizedWidth: Int, ellipsize: TextUtils.TruncateAt, maxLines: Int, lineSpacingMultiplier: Float, lineSpacingAdd: Float, breakStrategy: Int,
    includePad: Boolean, fallbackLineSpacing: Boolean, hyphenationFrequency: Int, justificationMode: Int, leadingMargin: Int,
    trailingMargin: Int, leftIndents: IntArray?, rightIndents: IntArray?
) {
    init {
        // start must lie in 0..end, so an empty range with start == end passes. For start = 4 and
        // end = 2 this check fails before the text length is ever looked at.
        if (start !in 0..end) {
            val seed = (KeySeed.value() xor 0xcd7).toShort()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val glyph = GlyphMap.of(codePoint)
                codes[count] = glyph.charOf(glyph.valueOf(codePoint) - (seed + count))
                count++
            }
            Preconditions.throwIllegalArgument(String(codes, 0, count))
        }
        val length = text.length
        // end must not exceed the text length: for text "abc" (length 3), end = 3 is accepted and
        // end = 4 throws. A negative end is already rejected by the start check, because 0..end is
        // then empty.
        if (end !in 0..length) {
            val seed = (RangeSeed.value() xor 0xffffd062.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val glyph = GlyphMap.of(codePoint)
                // Here the seed is XORed with the index rather than added to it, and the result is
                // added to the glyph value.
                codes[count] = glyph.charOf((seed.toInt() xor count) + glyph.valueOf(codePoint))
                count++
            }
            Preconditions.throwIllegalArgument(String(codes, 0, count))
        }
        // A zero width passes; only negative values are rejected here and in the width check
        // below.
        if (ellipsizedWidth < 0) {
            Preconditions.throwIllegalArgument(WidthText.decode("",
                (ScopeSeed.value() xor 0xfffff99f.toInt()).toShort()))
        }
        if (width < 0) {
            val seed = (RangeSeed.value() xor 0xffffe343.toInt()).toShort()
            val offset = (RangeSeed.value() xor 0xffff8f40.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val glyph = GlyphMap.of(codePoint)
                codes[count] = glyph.charOf(seed + count + glyph.valueOf(codePoint) - offset)
                count++
            }
            Preconditions.throwIllegalArgument(String(codes, 0, count))
        }
        // maxLines of zero passes this check.
        if (maxLines < 0) {
            Preconditions.throwIllegalArgument(LinesText.decode("",
                (LineSeed.value() xor 0x5d34).toShort(), (LineSeed.value() xor 0x5924).toShort()))
        }
        // Written as a negated >= so that NaN, for which every comparison is false, is rejected
        // along with negative values; lineSpacingAdd has no check.
        if (!(lineSpacingMultiplier >= 0.0f)) {
            val seed = (SpacingSeed.value() xor 0xffffea33.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val glyph = GlyphMap.of(codePoint)
                codes[count] = glyph.charOf(glyph.valueOf(codePoint) - (seed + seed + count))
                count++
            }
            Preconditions.throwIllegalArgument(String(codes, 0, count))
        }
    }

    /**
     * These properties are assigned after init has run, so the checks above read the constructor
     * parameters, not these fields.
     */
    val text: CharSequence = text
    val start: Int = start
    val end: Int = end
    val paint: TextPaint = paint
    val width: Int = width
    val textDir: TextDirectionHeuristic = textDir
    val alignment: Layout.Alignment = alignment
    val ellipsizedWidth: Int = ellipsizedWidth
    val ellipsize: TextUtils.TruncateAt = ellipsize
    val maxLines: Int = maxLines
    val lineSpacingMultiplier: Float = lineSpacingMultiplier
    val lineSpacingAdd: Float = lineSpacingAdd
    val breakStrategy: Int = breakStrategy
    val includePad: Boolean = includePad
    val fallbackLineSpacing: Boolean = fallbackLineSpacing
    val hyphenationFrequency: Int = hyphenationFrequency
    val justificationMode: Int = justificationMode
    val leadingMargin: Int = leadingMargin
    val trailingMargin: Int = trailingMargin
    val leftIndents: IntArray? = leftIndents
    val rightIndents: IntArray? = rightIndents
}
