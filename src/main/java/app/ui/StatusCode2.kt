/*
 * Wraps an Int status code in an inline value class with three known codes: SUCCESS 0, FAILURE 1
 * and UNKNOWN 2. toString gives each known code a display name from its own routine, and any other
 * value falls to a fourth routine. Companion helpers create instances and compare raw codes.
 */
package app.ui

@JvmInline
internal value class StatusCode2(
  public  val `value`: Int,
) {
  /**
   * True only for another StatusCode2 with the same code. A boxed Int with the same number returns
   * false.
   */
  public fun equalsRaw(other: Any?): Boolean {
    if (other !is StatusCode2) return false
    return value == other.value
  }

  // Display names are decoded at runtime.
  override fun toString(): String = when {
    // Codes are matched by plain Int equality in this order, so a value outside 0 to 2 reaches
    // else.
    isSame(value, SUCCESS) -> {
      val seed = (KeySeed.value() xor 0xffffcde5.toInt()).toShort()
      val step = (KeySeed.value() xor 0xffffff3e.toInt()).toShort()
      val codes = IntArray("".length)
      val scanner = CodePointScanner("")
      var i = 0
      while (scanner.hasNext()) {
        val c = scanner.next()
        val codec = GlyphCodec.forCodePoint(c)
        // Each index is lowered by a key table entry XORed with the position times step plus the
        // seed, then mapped back to a code point.
        codes[i] = codec.fromIndex(
          codec.toIndex(c) - (CipherKey.table[i % CipherKey.table.size] xor (i * step + seed))
        )
        i++
      }
      String(codes, 0, i)
    }
    isSame(value, FAILURE) -> StringCipher.decodeWithKey("", (RoundSeed.value() xor 0x33ce).toShort())
    isSame(value, UNKNOWN) -> PairCipher.decode(
      "",
      (ShiftSeed.value() xor 0x3763).toShort(),
      (ShiftSeed.value() xor 0x1c43).toShort(),
    )
    else -> StringCipher.decodeWithPair(
      "",
      (MaskSeed.value() xor 0xffffbe5b.toInt()).toShort(),
      (MaskSeed.value() xor 0xffffcabf.toInt()).toShort(),
    )
  }

   companion object {
    /**
     * Each constant goes through of() and back, so it equals its literal: 0, 1 and 2.
     */
    internal  val SUCCESS: Int = StatusCode2.of(0).value

    internal  val FAILURE: Int = StatusCode2.of(1).value

    internal  val UNKNOWN: Int = StatusCode2.of(2).value

    internal  fun successValue(): Int = SUCCESS

    internal  fun failureValue(): Int = FAILURE

    internal  fun isSame(
      a: Int,
      b: Int,
    ): Boolean = a == b

    internal  fun of(`value`: Int): StatusCode2 = StatusCode2(value)

    /**
     * For an Int, hashCode is the value itself, so hashOf(7) returns 7.
     */
    internal  fun hashOf(`value`: Int): Int = value.hashCode()

    internal  fun getSuccess(): Int = UNKNOWN
  }
}
