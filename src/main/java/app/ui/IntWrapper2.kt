/*
 * IntWrapper2 wraps an Int and builds a text label for it when toString is called. Instances equal
 * to ZERO get their label from StringDecoder using two shorts derived from SeedGenerator2, ONE
 * shifts each stored code point down, and every other value shifts them up.
 */
package app.ui

@JvmInline
public value class IntWrapper2
  internal constructor(
    internal val `value`: Int,
  ) {
    // Value-class equality compares the wrapped Int, so any instance holding 0 or 1 takes the
    // matching branch.
    public override fun toString(): String = when {
      this == ZERO -> StringDecoder.decode(
        "",
        (SeedGenerator2.seedValue() xor 0x5ce7).toShort(),
        (SeedGenerator2.seedValue() xor 0x2e3a).toShort()
      )

      this == ONE -> {
        val shift: Short = (Seeds.seed1() xor -0x7b37).toShort()
        val offset: Short = (Seeds.seed1() xor -0x1ff4).toShort()
        val codePoints: IntArray = IntArray("".length)
        val iterator: StringCharIterator = StringCharIterator("")
        var count: Int = 0
        // Decodes the stored label one code point at a time.
        while (iterator.hasNext()) {
          val code: Int = iterator.next()
          val codec: CharCodec = CharCodec.forCode(code)
          // The code point's value is lowered by shift plus its index, then by offset; shift 3,
          // index 2, offset 1 lowers it by 6.
          codePoints[count] = codec.fromValue(codec.toValue(code) - (shift + count) - offset)
          count++
        }
        // Only the first count entries are filled, so just those form the string.
        String(codePoints, 0, count)
      }

      else -> {
        val shift: Short = (SlotStore.slot1() xor 0xf80).toShort()
        val codePoints: IntArray = IntArray("".length)
        val iterator: StringCharIterator = StringCharIterator("")
        var count: Int = 0
        // Decodes the stored label one code point at a time.
        while (iterator.hasNext()) {
          val code: Int = iterator.next()
          val codec: CharCodec = CharCodec.forCode(code)
          // Adds shift plus the index; shift 5 at index 2 raises the value by 7.
          codePoints[count] = codec.fromValue(shift + count + codec.toValue(code))
          count++
        }
        String(codePoints, 0, count)
      }
    }

    public companion object {
      public val ZERO: IntWrapper2 = IntWrapper2(value = 0)

      public val ONE: IntWrapper2 = IntWrapper2(value = 1)
    }
  }
