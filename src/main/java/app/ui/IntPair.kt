/*
 * Pairs two integers that, when placed, clamp both into the placer's range and swap those two
 * positions, and that render as text ending in a closing parenthesis.
 */
package app.ui

data class IntPair(val first: Int, val second: Int) : Element6 {
  override fun place(placer: Placer) {
    val lower = first.coerceIn(0, placer.size())
    val higher = second.coerceIn(0, placer.size())
    // The smaller index always goes first. With size 4, first 5 and second 2 clamp to 4 and 2, so
    // swap(2, 4) runs. Equal values swap a slot with itself.
    if (lower < higher) {
      placer.swap(lower, higher)
    } else {
      placer.swap(higher, lower)
    }
  }

  override fun toString(): String {
    val builder = StringBuilder(KeyTable.decodeLegacy("", (HashSeed.nextSeed() xor 0x61FF).toShort()))
      .append(first)
    val seed = (SlotStore.nextSeed() xor 0x49F7).toShort()
    val step = (SlotStore.nextSeed() xor 0x3D65).toShort()
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var count = 0
    while (reader.hasNext()) {
      val codePoint = reader.next()
      val charMapper = CharMapper.forCodePoint(codePoint)
      codes[count] = charMapper.fromValue(charMapper.toValue(codePoint) - (count * step xor seed.toInt()))
      count++
    }
    return TextJoin.appendIntAndChar(builder.append(String(codes, 0, count)), second, ')')
  }
}
