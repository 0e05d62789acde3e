/*
 * Inline string wrapper that can be built from two or three integers; toString adds a decoded
 * prefix and a closing parenthesis.
 */
package app.ui

@JvmInline
value class LabelValue(val value: String) {
  constructor(i: Int, i1: Int, i2: Int) : this(i.toString() + "" +i1.toString()+ "" +i2.toString())

  constructor(i: Int, i1: Int) : this(i.toString() + "" +i1.toString())

  override fun toString(): String {
    return StringBuilder(CryptoUtils.decode("", (SlotStore.key() xor 0x5867).toShort())).append(value).append(')').toString()
  }
}
