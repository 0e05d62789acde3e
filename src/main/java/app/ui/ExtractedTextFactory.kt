/*
 * Builds an Android ExtractedText snapshot from an AnnotatedSpan's text and selection range. It
 * also computes two string constants once, when the object is initialised, by shifting code points
 * with keyed seeds.
 */
package app.ui

import android.view.inputmethod.ExtractedText

internal object ExtractedTextFactory {
  internal const val ENABLED: kotlin.Boolean = false

  internal val LABEL: kotlin.String

  internal val DESCRIPTION: kotlin.String

  init {
    // Both shorts come from the same seed XORed with different constants. Their difference, plus
    // each character's index, shifts every code point read below.
    val s = (app.ui.TextKeySource.seed() xor 0xffff94e1.toInt()).toShort()
    val s1 = (app.ui.TextKeySource.seed() xor 0xffffeaae.toInt()).toShort()
    val codePoints = kotlin.IntArray("".length)
    val reader = app.ui.CodePointReader("")
    var count = 0
    while (reader.hasNext()) {
      val codePoint = reader.next()
      val codec = app.ui.CharCodec.forCodePoint(codePoint)
      codePoints[count] = codec.fromValue(s + count + codec.toValue(codePoint) - s1)
      count++
    }
    LABEL = String(codePoints, 0, count)
    DESCRIPTION = app.ui.TextDecoder.decode("",
        (app.ui.TextMaskSource.seed() xor 0xffffa380.toInt()).toShort(),
        (app.ui.TextMaskSource.seed() xor 0xffffcd40.toInt()).toShort())
  }

  internal fun createExtractedText(value: app.ui.AnnotatedSpan): ExtractedText = app.ui.ExtractedTextFactory.toExtractedText(value)

  internal fun toExtractedText(value: app.ui.AnnotatedSpan): ExtractedText {
    val text = ExtractedText()
    text.text = value.getText()
    text.startOffset = 0
    // A partial start of -1 tells the input method that the full text is being reported, not a
    // changed range; partialEndOffset then spans all of it.
    text.partialStartOffset = -1
    text.partialEndOffset = value.getText().length
    text.selectionStart = app.ui.TextRange3.getMin(value.getRange())
    text.selectionEnd = app.ui.TextRange3.getMax(value.getRange())
    // Any newline in the text leaves flags at 0. Text without one is marked FLAG_SINGLE_LINE, so
    // "ab" is single-line and "a\nb" is not.
    text.flags = if (app.ui.StringUtils2.contains(value.getText(), '\n')) 0 else ExtractedText.FLAG_SINGLE_LINE
    return text
  }
}
