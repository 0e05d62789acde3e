package app.ui

/**
 * Text that keeps a [GapBuffer] around the most recently edited region and
 * leaves the rest of the characters in [text].
 *
 * While a buffer exists, the logical text is:
 *   text[0..prefixLength) ++ buffer ++ text[suffixStart..text.length)
 */
public class EditableText(public var text: String) {

  private var gap: GapBuffer? = null
  private var prefixLength: Int = UNSET
  private var suffixStart: Int = UNSET

  /**
   * Reconstructs the full logical text.
   */
  override fun toString(): String {
    val g = gap ?: return text
    return buildString {
      append(text, 0, prefixLength)
      g.appendTo(this)
      append(text, suffixStart, text.length)
    }
  }

  /**
   * Replaces [start]..[end) of the logical text with [replacement].
   */
  public fun replaceRange(start: Int, end: Int, replacement: String) {
    if (start > end) {
      val message = StringBuilder(StringVault.reveal("", (SaltSource.value() xor 0xffffa593.toInt()).toShort())).append(start)
      val key = (MaskSource.value() xor 0xffff9e27.toInt()).toShort()
      val codePoints = IntArray("".length)
      val cursor = CodePointCursor("")
      var count = 0
      // Decodes the middle part of the message one code point at a time.
      while (cursor.hasNext()) {
        val codePoint = cursor.next()
        val shift = GlyphShift.forCodePoint(codePoint)
        codePoints[count] = shift.fromKey(shift.toKey(codePoint) - (key.toInt() xor count))
        count++
      }
      ArgumentChecks.throwIllegalArgument(message.append(String(codePoints, 0, count)).append(end).toString())
    }
    if (start < 0) {
      ArgumentChecks.throwIllegalArgument(
        StringBuilder(TextKeyring.decode("", (SaltSource.value() xor 0xffffc8a5.toInt()).toShort())).append(start).toString()
      )
    }

    val g = gap
    if (g == null) {
      // Copy up to CHUNK_SIZE chars on each side of [start, end) into a new buffer;
      // the remainder stays in `text`.
      val initialCapacity = maxOf(MIN_CAPACITY, replacement.length + 128)
      val buf = CharArray(initialCapacity)
      val prefixChunk = minOf(start, CHUNK_SIZE)
      val suffixChunk = minOf(text.length - end, CHUNK_SIZE)
      // Copy the tail of the prefix ([start - prefixChunk, start)) flush to the
      // start of the gap.
      text.copyChars(buf, 0, start - prefixChunk, start)
      // Copy the head of the suffix ([end, end + suffixChunk)) flush to the
      // end of the buffer; the gap sits between.
      text.copyChars(buf, initialCapacity - suffixChunk, end, end + suffixChunk)
      // Put the replacement into the gap.
      replacement.copyCharsTo(buf, prefixChunk)
      gap = GapBuffer(
        buf = buf,
        gapStart = prefixChunk + replacement.length,
        gapEnd = initialCapacity - suffixChunk,
      )
      prefixLength = start - prefixChunk
      suffixStart = end + suffixChunk
      return
    }

    // Fast path: the edited range lies inside the buffered region.
    val startRel = start - prefixLength
    val endRel = end - prefixLength
    if (startRel >= 0 && endRel <= g.length()) {
      g.replace(startRel, endRel, replacement)
      return
    }

    // Slow path: flatten the buffer back into `text` and start over.
    text = toString()
    gap = null
    prefixLength = UNSET
    suffixStart = UNSET
    replaceRange(start, end, replacement)
  }

  public fun length(): Int {
    val g = gap ?: return text.length
    return prefixLength + (text.length - suffixStart) + g.length()
  }

  public fun charAt(index: Int): Char {
    val g = gap ?: return text[index]
    return when {
      index < prefixLength -> text[index]
      index < prefixLength + g.length() -> g[index - prefixLength]
      else -> text[suffixStart + (index - prefixLength - g.length())]
    }
  }

  companion object {
    const val UNSET: Int = -1
    const val CHUNK_SIZE: Int = 64
    const val MIN_CAPACITY: Int = 255
  }
}
