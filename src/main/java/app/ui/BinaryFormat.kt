/*
 * Holds a width and a height as data, and builds its text by decoding a prefix, appending the
 * width and a decoded separator, and then passing the height and ')' to TextJoiner.finish.
 */
package app.ui

public data class Size2(val width: Float, val height: Float) : BaseAttributes(isSecondary = true) {
  public override fun toString(): String {
    // Decode the leading text.
    val firstKey = (Seeds2.nextKey() xor 0x79ca).toShort()
    val secondKey = (Seeds2.nextKey() xor 0x6d0f).toShort()
    val codePoints = IntArray("".length)
    val reader = CodePointReader("")
    var index = 0
    while (reader.hasNextCodePoint()) {
      val codePoint = reader.nextCodePoint()
      val mapper = CodePointMapper.forCodePoint(codePoint)
      // With index 3, secondKey 2 and firstKey 1, (3 * 2) xor 1 = 7 is subtracted from the offset.
      codePoints[index] = mapper.fromOffset(mapper.toOffset(codePoint) - ((index * secondKey) xor firstKey.toInt()))
      index++
    }
    val prefix = String(codePoints, 0, index)
    return TextJoiner.finish(StringBuilder(prefix).append(width)
        .append(DigestHelper.decodeString("", (Seeds2.nextKey() xor 0x4130).toShort(),
            (Seeds2.nextKey() xor 0x5b3d).toShort())), height, ')')
  }
}
