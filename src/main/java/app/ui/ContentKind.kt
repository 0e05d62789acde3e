/*
 * Wraps an Int code in an inline value class with three named constants, codes 0, 1 and 2.
 * toString gives each constant, and any other code, a label built from a string and a key taken
 * from a seed value.
 */
package app.ui

import kotlin.jvm.JvmInline

/**
 * Because the class is inline, equality compares code only, so any ContentKind with code 1 equals
 * Start.
 */
@JvmInline
public value class ContentKind(public val code: Int) {

  public companion object {
    @JvmStatic public val Unset: ContentKind = ContentKind(0)

    @JvmStatic public val Start: ContentKind = ContentKind(1)

    @JvmStatic public val End: ContentKind = ContentKind(2)
  }

  public override fun toString(): String {
    if (this == Unset) {
      return ShortKeyDecoder.decode("", (AlphaSeed.value() xor 0x6cc1).toShort())
    }
    if (this == Start) {
      // Decodes the label character by character.
      val key = (BetaSeed.value() xor 0xffff874f.toInt()).toShort()
      val codes = IntArray("".length)
      val cursor = CharCursor("")
      var index = 0
      while (cursor.hasNext()) {
        val c = cursor.next()
        val codec = CharCodec.of(c)
        // Each character moves down by three times the key plus its position. With a key of 2, the
        // first character moves by 6 and the second by 7.
        codes[index] = codec.encode(codec.decode(c) - (key + key + key + index))
        index++
      }
      return String(codes, 0, index)
    }
    if (this == End) {
      return PairKeyDecoder.decode(
        "",
        (GammaSeed.value() xor 0xffffe72d.toInt()).toShort(),
        (GammaSeed.value() xor 0xffffd2a2.toInt()).toShort(),
      )
    }
    // Any other code gets its own decoded label.
    val key = (DeltaSeed.value() xor 0x2ad3).toShort()
    val offset = (DeltaSeed.value() xor 0x3e71).toShort()
    val codes = IntArray("".length)
    val cursor = CharCursor("")
    var index = 0
    while (cursor.hasNext()) {
      val c = cursor.next()
      val codec = CharCodec.of(c)
      // Here the shift is the key plus the position, and then offset is added back. With key 5 and
      // offset 3, position 0 moves down by 2.
      codes[index] = codec.encode(codec.decode(c) - (key + index) + offset)
      index++
    }
    return String(codes, 0, index)
  }
}
