/*
 * Wraps an Int as a kind, with seven named constants for values 0 through 6. toString computes a
 * label for each kind at call time with a different decoder per kind, keyed by values from
 * MaskSource, SaltSource, KeySource or ShiftSource. KIND_ONE and any value outside the named
 * constants share the final branch.
 */
package app.ui

@JvmInline
internal value class Kind4(val value: Int) {
  companion object {
    val KIND_ONE = Kind4(0x0); val KIND_TWO = Kind4(0x01)
    val KIND_THREE = Kind4(0x2); val KIND_FOUR = Kind4(0x3)
    val KIND_FIVE = Kind4(0x04); val KIND_SIX = Kind4(0x5)
    val KIND_SEVEN = Kind4(0x6)
  }
  
  // Labels are kept encoded and decoded on every call.
  override fun toString(): String = when (this) {
    KIND_TWO -> KeyTableDecoder.decode("", (MaskSource.value() xor 0xffffd336.toInt()).toShort())
    KIND_THREE -> ShortKeyDecoder.decode("", (SaltSource.value() xor 0xffffb76f.toInt()).toShort())
    KIND_FOUR -> {
      // The seed keeps only its low 16 bits as a Short.
      val s = (KeySource.value() xor 0x7bc3).toShort()
      val codePoints = IntArray("".length)
      val reader = CodePointReader("")
      var index = 0
      while (reader.hasMore()) {
        val codePoint = reader.nextCodePoint()
        val codec = GlyphCodec.forCodePoint(codePoint)
        // Each code point is raised by twice the seed plus its position; with s = 1, position 2
        // adds 4.
        codePoints[index] = codec.fromValue(s + s + index + codec.toValue(codePoint))
        index++
      }
      // Only the filled entries are used, since surrogate pairs yield fewer code points than
      // chars.
      String(codePoints, 0, index)
    }
    KIND_FIVE -> TwoKeyDecoder.decode(
      "",
      (ShiftSource.value() xor 0x264d).toShort(),
      (ShiftSource.value() xor 0xe7a).toShort()
    )
    KIND_SIX -> SeedDecoder.decode("", (KeySource.value() xor 0x2b5c).toShort())
    KIND_SEVEN -> {
      // Two seeds are used, one as an offset and one as a per-position multiplier.
      val s = (MaskSource.value() xor 0xffffe33c.toInt()).toShort()
      val s1 = (MaskSource.value() xor 0xffff92da.toInt()).toShort()
      val codePoints = IntArray("".length)
      val reader = CodePointReader("")
      var index = 0
      while (reader.hasMore()) {
        val codePoint = reader.nextCodePoint()
        val codec = GlyphCodec.forCodePoint(codePoint)
        codePoints[index] = codec.fromValue(
          codec.toValue(codePoint) -
            (KeyTableDecoder.keys[index % KeyTableDecoder.keys.size].toInt() xor (index * s1 + s))
        )
        index++
      }
      String(codePoints, 0, index)
    }
    else -> {
      val s = (SaltSource.value() xor 0xfffff397.toInt()).toShort()
      val codePoints = IntArray("".length)
      val reader = CodePointReader("")
      var index = 0
      while (reader.hasMore()) {
        val codePoint = reader.nextCodePoint()
        val codec = GlyphCodec.forCodePoint(codePoint)
        // Each code point is raised by three times the seed plus its position.
        codePoints[index] = codec.fromValue(s + s + s + index + codec.toValue(codePoint))
        index++
      }
      String(codePoints, 0, index)
    }
  }
  
}
