/*
 * Names a type by a string. The companion creates EMPTY in its init block and then UNIT, each from
 * decoded text.
 */
package app.ui

public class NamedType(override val name: String) : Named2 {
  public companion object {
    @JvmStatic
    public val EMPTY: NamedType

    init {
      // Decode the name of the first instance.
      val key = (SeedTable.nextKey() xor 0xffffb815.toInt()).toShort()
      val codePoints = IntArray("".length)
      val reader = CodePointReader("")
      var index = 0
      while (reader.hasNextCodePoint()) {
        val codePoint = reader.nextCodePoint()
        val mapper = CodePointMapper.forCodePoint(codePoint)
        // Subtracts three times the key plus the index, so key 4 at index 1 removes 13.
        codePoints[index] = mapper.fromOffset(mapper.toOffset(codePoint) - (key + key + key + index))
        index++
      }
      EMPTY = NamedType(String(codePoints, 0, index))
    }

    /**
     * Initialized after the init block because of declaration order, so the SeedTable draws happen
     * before the Math2 draws.
     */
    @JvmStatic
    public val UNIT: NamedType = NamedType(AppInitializer.decodeString("", (Math2.nextKey() xor 0xfffff9b8.toInt()).toShort(),
        (Math2.nextKey() xor 0xffffe057.toInt()).toShort()))
  }
}
