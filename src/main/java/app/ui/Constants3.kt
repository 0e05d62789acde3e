/*
 * Object of int constants plus two computed values. TEXT is built once in init by per-character
 * arithmetic, and LIMIT comes from ArrayCodec.pick.
 */
package app.ui

public object Constants3 {
  public const val MINUS_ONE: Int = -1

  public const val MINUS_TWO: Int = -2

  public const val MAX_INT: Int = 2147483647

  public const val ZERO: Int = 0

  public const val MINUS_THREE: Int = -3

  public val TEXT: String

  init {
    val seed = KeySeed.next()
    // This is seed xor 0x5615 written with and, or and inv. The same pattern makes step equal to
    // seed2 xor 0x2a7f.
    val base = ((seed or 0x5615) and (seed.inv() or 22037.inv())).toShort()
    val seed2 = KeySeed.next()
    val step = ((10879.inv() and seed2) or (seed2.inv() and 0x2a7f)).toShort()
    val chars = IntArray("".length)
    val it = StringCursor("")
    var count = 0
    while (it.hasNext()) {
      val codePoint = it.nextCodePoint()
      val entry = CharCodec.lookup(codePoint)
      val decoded = entry.decode(codePoint)
      val tableKey = StringCrypt.KEY_TABLE[count % StringCrypt.KEY_TABLE.size].toInt()
      val scaled = count * step
      // (a and b) + (a or b) equals a + b, so offset is count * step + base. The next line
      // subtracts offset xor tableKey. For example, offset 3 with key 5 subtracts 6.
      val offset = (scaled and base.toInt()) + (scaled or base.toInt())
      chars[count] = entry.encode(
        decoded - ((offset.inv() and tableKey.toInt()) or (tableKey.toInt().inv() and offset))
      )
      count++
    }
    // count counts only the code points read, so TEXT is cut to that length.
    TEXT = String(chars, 0, count)
  }

  public val LIMIT: Int =
    ArrayCodec.pick(CharEntry.read("", (PcgRandom.next() xor 0xffffdc4f.toInt()).toShort()), 64, 1,
        2147483646)

  /**
   * Returns null for every index and every argument list.
   */
  public fun dispatch(i: Int, vararg os: Any?): Any? = null
}
