/*
 * Wraps an Int as a layout mode with six named constants, one of which uses Int.MIN_VALUE.
 * toString checks the constants in order and returns a label decoded by that constant's own
 * formula or decoder. Any other value falls through to a shared fallback label.
 */
package app.ui

/**
 * As an inline value class, equality compares the wrapped Int, so LayoutMode(2) equals MODE_SECOND
 * even when it is built separately.
 */
@JvmInline
value class LayoutMode(val value: Int) {
  companion object {
    val MODE_FIRST = LayoutMode(1)
    val MODE_SECOND = LayoutMode(2)
    val MODE_THIRD = LayoutMode(3)
    val MODE_FOURTH = LayoutMode(4)
    val MODE_FIFTH = LayoutMode(5)
    val MODE_MIN = LayoutMode(Int.MIN_VALUE)
  }

  // Each mode decodes its own label; any other value falls back to a generic one.
  override fun toString(): String {
    if (this == MODE_FIRST) {
      val base = (StringCursorKeys.key() xor 0xffffdf11.toInt()).toShort()
      val step = (StringCursorKeys.key() xor 0xffffe1bd.toInt()).toShort()
      val codePoints = IntArray("".length)
      val cursor = CodePointCursor("")
      var n = 0
      while (cursor.hasNext()) {
        val cp = cursor.nextCodePoint()
        val codec = CharCodec.forCodePoint(cp)
        // Each output code point is the decoded one plus (n * step) xor base.
        codePoints[n] = codec.encode(((n * step) xor base.toInt()) + codec.decode(cp))
        n++
      }
      return String(codePoints, 0, n)
    }
    if (this == MODE_SECOND) {
      val base = (MaskKeys.key() xor 0x693a).toShort()
      val step = (MaskKeys.key() xor 0x335a).toShort()
      val codePoints = IntArray("".length)
      val cursor = CodePointCursor("")
      var n = 0
      while (cursor.hasNext()) {
        val cp = cursor.nextCodePoint()
        val codec = CharCodec.forCodePoint(cp)
        // Each output code point is the decoded one minus base + n, then minus step.
        codePoints[n] = codec.encode(codec.decode(cp) - (base + n) - step)
        n++
      }
      return String(codePoints, 0, n)
    }
    if (this == MODE_THIRD) {
      val base = (SeedKeys.key() xor 0xffff8d7e.toInt()).toShort()
      val codePoints = IntArray("".length)
      val cursor = CodePointCursor("")
      var n = 0
      while (cursor.hasNext()) {
        val cp = cursor.nextCodePoint()
        val codec = CharCodec.forCodePoint(cp)
        // Each output code point is the decoded one shifted up by base + n, so the shift grows by
        // one per position.
        codePoints[n] = codec.encode(base + n + codec.decode(cp))
        n++
      }
      return String(codePoints, 0, n)
    }
    if (this == MODE_FOURTH) {
      // Unlike the other modes, MODE_FOURTH delegates the whole label to decodeWithKey.
      return StringDecoder.decodeWithKey("", (SlotStore.key() xor 0x19ce).toShort())
    }
    if (this == MODE_FIFTH) {
      val base = (SeedKeys.key() xor 0xffffa640.toInt()).toShort()
      val step = (SeedKeys.key() xor 0xffffa713.toInt()).toShort()
      val codePoints = IntArray("".length)
      val cursor = CodePointCursor("")
      var n = 0
      while (cursor.hasNext()) {
        val cp = cursor.nextCodePoint()
        val codec = CharCodec.forCodePoint(cp)
        // Each output code point is the decoded one minus (n * step) xor base, the inverse of the
        // shift used for MODE_FIRST.
        codePoints[n] = codec.encode(codec.decode(cp) - ((n * step) xor base.toInt()))
        n++
      }
      return String(codePoints, 0, n)
    }
    // MODE_MIN holds Int.MIN_VALUE, so it cannot clash with the small positive modes.
    if (this == MODE_MIN) {
      return PairDecoder.decode(
        "",
        (XorKeys.key() xor 0xffff8bd1.toInt()).toShort(),
        (XorKeys.key() xor 0xffff8498.toInt()).toShort()
      )
    }
    // Reached by any value that is not a named constant, for example LayoutMode(0) or
    // LayoutMode(6).
    return StringDecoder.decodeWithMask("", (StringCursorKeys.key() xor 0xffffa368.toInt()).toShort())
  }
}
