/*
 * Computes horizontal offsets for ellipsized lines of an Android Layout that run past the layout's
 * edges. lineEllipsisEnd handles left-to-right paragraphs that start left of 0, and
 * lineEllipsisStart handles right-to-left paragraphs whose right edge passes the layout width.
 * Each finds the ellipsis x with getPrimaryHorizontal and adds the paint's width of a string
 * decoded at runtime. It then branches on centered versus other alignment, and every other case
 * returns 0.
 */
package app.ui

import android.graphics.Paint
import android.text.Layout

@JvmField
val TEXT: String = TextCipher.decode("", ((0x5f744155 xor 0xa08baa90.toInt()) xor MaskSource.value()).toShort())

/**
 * Offset for an ellipsized left-to-right line whose left edge lies before 0.
 */
fun lineEllipsisEnd(layout: Layout, line: Int, paint: Paint = layout.paint): Float {
    val lineLeft = layout.getLineLeft(line)
    // Direction 1 is Layout.DIR_LEFT_TO_RIGHT, and only lines shifted left of 0 get a nonzero
    // offset.
    return if (TextSpanHelper.isLineEllipsized(layout, line) &&
               layout.getParagraphDirection(line) == 1 &&
               lineLeft < 0.0f) {
        val lineStart = layout.getLineStart(line)
        val x = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart)
        // For example, lineLeft -20 and x 80 give xAdj 100.
        val xAdj = x - lineLeft
        val ellipsisWidth = paint.measureText(
            TextDecoder.decode("", (SaltSource.value() xor 0xfffff55d.toInt()).toShort())
        ) + xAdj
        val alignment = layout.getParagraphAlignment(line)
        val absLeft = Math.abs(lineLeft)
        // Centered lines split the leftover width in half; width 300, ellipsisWidth 120 and
        // absLeft 20 give 110.
        if (alignment == Layout.Alignment.ALIGN_CENTER) {
            val width = layout.width
            (width - ellipsisWidth) / 2.0f + absLeft
        } else {
            val width = layout.width
            width - ellipsisWidth + absLeft
        }
    } else {
        0.0f
    }
}

/**
 * Offset for an ellipsized right-to-left line that extends past the layout width.
 */
fun lineEllipsisStart(layout: Layout, line: Int, paint: Paint = layout.paint): Float {
    // Direction -1 is Layout.DIR_RIGHT_TO_LEFT, and lines that fit within the width return 0.
    if (!TextSpanHelper.isLineEllipsized(layout, line) ||
        layout.getParagraphDirection(line) != -1 ||
        layout.width >= layout.getLineRight(line)) {
        return 0.0f
    }
    val lineStart = layout.getLineStart(line)
    val x = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart)
    val xAdj = layout.getLineRight(line) - x
    // The measured text is decoded at runtime.
    val key = (KeySource.value() xor 0x19d9).toShort()
    val codePoints = IntArray("".length)
    val reader = CodePointReader("")
    var count = 0
    while (reader.hasNext()) {
        val codePoint = reader.next()
        val codec = CharCodec.of(codePoint)
        codePoints[count] = codec.fromValue(key + key + count + codec.toValue(codePoint))
        count++
    }
    val ellipsisWidth = paint.measureText(String(codePoints, 0, count)) + xAdj
    val alignment = layout.getParagraphAlignment(line)
    return if (alignment == Layout.Alignment.ALIGN_CENTER) {
        val width = layout.width
        val lineRight = layout.getLineRight(line)
        val outWidth = layout.width
        (width - lineRight) - (outWidth - ellipsisWidth) / 2.0f
    } else {
        val width = layout.width
        val lineRight = layout.getLineRight(line)
        // This reduces to ellipsisWidth minus lineRight; lineRight 350 and ellipsisWidth 120 give
        // -230.
        width - lineRight - (layout.width - ellipsisWidth)
    }
}
