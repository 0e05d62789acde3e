/*
 * Wraps an integer offset that shifts a FontWeight. Equality and hashing use value alone, toString
 * appends the value and a closing parenthesis to a computed prefix, and resolve adds the offset to
 * a weight within bounds.
 */
package app.ui

data class Length(
  val value: Int
) : ComposeDefaults {

  override fun hashCode(): Int {
    return value.hashCode()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is Length) {
      return false
    }
    val otherLength: Length = other
    return value == otherLength.value
  }

  override fun toString(): String {
    // Decodes the obfuscated prefix.
    val shift: Short = (LengthTextKey.value() xor 0x523d).toShort()
    val closeNumberLookup: Short = (LengthTextKey.value() xor 0xa59).toShort()
    val result: IntArray = IntArray("".length)
    var index: Int = 0
    val charIterator: StringCursor = StringCursor("")
    while (charIterator.hasNext()) {
      val char: Int = charIterator.nextCodePoint()
      val converter: CharDecoder = CharDecoder.forChar(char)
      result[index] = converter.encode(converter.code(char) - (shift + index) - closeNumberLookup)
      index++
    }
    return StringHelper.appendIntAndChar(StringBuilder(String(result, 0, index)), value, ')')
  }

  override fun resolve(weight: FontWeight): FontWeight {
    // Zero and Int.MAX_VALUE both mean no adjustment, returning the given weight unchanged.
    if (value == 0 || value == Int.MAX_VALUE) {
      return weight
    }
    // Out-of-range sums are clamped, e.g. weight 900 with value 200 gives 1100, stored as 1000.
    return FontWeight(clamp(weight.weight + value, 1, 1000))
  }

}
