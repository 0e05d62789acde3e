/*
 * Converts between AnnotatedString and Android spanned text, storing each LinkSource annotation as
 * an android.text.Annotation span whose value is an encoded string, and forwards clipboard
 * conversions to ClipboardHelper3. toSpannedText encodes each annotation with one reused
 * LinkSourceEncoder. fromSpanned reads Annotation spans back, keeps only those whose key matches
 * the expected key, and decodes their values with LinkSourceDecoder. The object holds no mutable
 * state, so its methods can be called in any order.
 */
package app.ui

import android.text.SpannableString
import android.text.Spanned

object AnnotatedText2 {

    @JvmField
    val MARKER_STRING: String = ConstantCipher.decode(
        "",
        (MaskSeed.get() xor 0xfffff4d4.toInt()).toShort(),
        (MaskSeed.get() xor 0xffffc038.toInt()).toShort()
    )
    const val MARKER_A: Byte = 7
    const val MARKER_B: Byte = 1
    const val MARKER_C: Byte = 4
    const val MARKER_D: Int = 1
    const val MARKER_E: Byte = 3
    const val MARKER_F: Int = 20
    const val MARKER_G: Byte = 1
    const val MARKER_H: Byte = 0
    const val MARKER_I: Byte = 6
    const val MARKER_J: Int = 8
    const val MARKER_K: Int = 5
    const val MARKER_L: Byte = 0
    const val MARKER_M: Int = 4
    const val MARKER_N: Byte = 3
    const val MARKER_O: Int = 4
    const val MARKER_P: Byte = 11
    const val MARKER_Q: Byte = 8
    const val MARKER_R: Byte = 2
    const val MARKER_S: Int = 8
    const val MARKER_T: Byte = 12
    const val MARKER_U: Byte = 1
    const val MARKER_V: Byte = 2
    const val MARKER_W: Byte = 5
    const val MARKER_X: Int = 4
    const val MARKER_Y: Byte = 2
    const val MARKER_Z: Byte = 1
    const val MARKER_AA: Int = 4
    const val MARKER_AB: Int = 1
    const val MARKER_AC: Int = 8
    const val MARKER_AD: Int = 4
    const val MARKER_AE: Byte = 9
    const val MARKER_AF: Byte = 0
    const val MARKER_AG: Int = 1
    const val MARKER_AH: Byte = 10

    @JvmStatic
    fun toSpannedText(text: AnnotatedString): CharSequence {
        // With no annotations the plain string is returned unchanged and no SpannableString is
        // allocated, so callers get a non-Spanned sequence in that case.
        if (text.annotations.isEmpty()) {
            return text.text
        }

        val spannable = SpannableString(text.text)
        val collector = LinkSourceEncoder()
        val annotations = text.annotations

        val range = annotations.indices
        for (i in range) {
            val annotation = annotations[i]
            val linkSource = annotation.value
            val start = annotation.start
            val end = annotation.end

            // The encoder is shared across iterations, so it must be reset before each annotation
            // or earlier values would leak into this span's encoded string.
            collector.reset()
            collector.add(linkSource)

            val annotationSpan = android.text.Annotation(
                SpanKeyCipher.decode(
                    "",
                    (TagSeed.get() xor 0xffff96bd.toInt()).toShort(),
                    (TagSeed.get() xor 0xffffa926.toInt()).toShort()
                ),
                collector.build()
            )
            // 0x21 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the
            // range does not join the span. start and end must lie within the text or setSpan
            // throws.
            spannable.setSpan(annotationSpan, start, end, 0x21)
        }
        return spannable as CharSequence
    }

    /**
     * This and the next three methods only forward to ClipboardHelper3 and add no checks of their
     * own.
     */
    @JvmStatic
    fun fromUnsafe(value: ClipDataWrapper): AnnotatedString {
        return ClipboardHelper3.toAnnotated(value)
    }

    @JvmStatic
    fun toRecord(text: AnnotatedString): ClipDataWrapper {
        return ClipboardHelper3.toRecord(text)
    }

    @JvmStatic
    fun getClipText(text: ClipDataWrapper): String {
        return ClipboardHelper3.getClipText(text)
    }

    @JvmStatic
    fun hasPlainText(text: ClipDataWrapper): Boolean {
        return ClipboardHelper3.hasPlainText(text)
    }

    @JvmStatic
    fun fromSpanned(text: CharSequence?): AnnotatedString? {
        // Null input maps to null, and a non-Spanned sequence becomes an AnnotatedString with no
        // annotations.
        if (text == null) {
            return null
        }

        if (text !is Spanned) {
            return AnnotatedString(text.toString())
        }

        val spanned = text as Spanned
        val length = text.length
        val spans = spanned.getSpans(0, length, android.text.Annotation::class.java)
        val annotations = mutableListOf<app.ui.DataBox<LinkSource>>()

        val lastIndex = spans.lastIndex
        // The guard skips the loop when there are no Annotation spans. The post-increment test i++
        // != lastIndex visits indices 0 through lastIndex, so three spans give i = 0, 1 and 2.
        if (lastIndex >= 0) {
            var i = 0
            do {
                val span = spans[i]
                val key = span.key
                val targetKey = AnnotationKeyCipher.decode("", (KeySeed.get() xor 0x758c).toShort())
                // Annotation spans with any other key, such as ones attached by other code, are
                // ignored.
                if (key == targetKey) {
                    val start = spanned.getSpanStart(span)
                    val end = spanned.getSpanEnd(span)
                    val value = span.value
                    val linkSource = LinkSourceDecoder(value).decode()
                    // Positions are read from the spanned text itself, so each annotation keeps
                    // the range it had when the text was read.
                    annotations.add(app.ui.DataBox(linkSource, start, end))
                }
            } while (i++ != lastIndex)
        }
        return AnnotatedString(text.toString(), annotations)
    }
}
