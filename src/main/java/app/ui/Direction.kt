/*
 * Wraps an Int as a direction, 0 for Start and 1 for End, and gives each case its own decoded
 * label in toString.
 */
package app.ui

@JvmInline
public value class Direction(
  private val value: Int,
) {
  public override fun toString(): String {
    if (this == Start) {
      return PairKeyDecoder.decode("", (KeySeed.seed() xor 0x74ca).toShort(),
          (KeySeed.seed() xor 0x784f).toShort())
    }
    if (this == End) {
      return StringDecoder.decodeString("",
          (Clock2.seedB() xor 0xffff93c6.toInt()).toShort(), (Clock2.seedB() xor 0xffffa294.toInt()).toShort())
    }
    // Any value other than 0 or 1 falls through to this third label.
    return SingleKeyDecoder.decode("", (Clock2.seedB() xor 0xffffaa46.toInt()).toShort())
  }

  public companion object {
    public val Start: Direction = Direction(0)

    public val End: Direction = Direction(1)
  }
}
