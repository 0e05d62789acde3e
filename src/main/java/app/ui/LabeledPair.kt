/*
 * Abstract segment codec holding an optional label and a reusable two-slot pair.
 */
package app.ui

abstract class LabeledPair : IntArrayCodec {
  private var label: String? = null
  private val pair = IntArray(2)

  /**
   * Returns null for negative or equal indexes. Otherwise it fills and returns the same shared
   * array, so each call overwrites the last result; e.g. pairOf(2, 5) yields [2, 5].
   */
  fun pairOf(from: Int, to: Int): IntArray? {
    if (from < 0 || to < 0 || from == to) return null
    pair[0] = from
    pair[1] = to
    return pair
  }

  /**
   * Subclasses may override setLabel, while writeLabel always stores the value directly.
   */
  open fun setLabel(value: String?) {
    writeLabel(value)
  }

  fun writeLabel(value: String?) {
    label = value
  }

  // An unset label is reported before null is returned.
  fun readLabel(): String? {
    return label ?: run {
      val key = (LabelKey.value() xor 0xffffb86f.toInt()).toShort()
      val offset = (LabelKey.value() xor 0xffffb844.toInt()).toShort()
      val codes = IntArray("".length)
      val cursor = CodePointCursor("")
      var index = 0
      while (cursor.hasNext()) {
        val c = cursor.next()
        val shifter = CharShifter.forChar(c)
        codes[index] = shifter.fromCode(key + index + shifter.toCode(c) - offset)
        index++
      }
      Objects2.report(String(codes, 0, index))
      null
    }
  }

  abstract override fun nextSegment(current: Int): IntArray?

  abstract override fun previousSegment(current: Int): IntArray?
}
