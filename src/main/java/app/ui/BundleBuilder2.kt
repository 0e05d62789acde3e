/*
 * Collects values into one Android Bundle through chained put calls that each return the same
 * builder. Every put computes its key at call time from a seed helper and writes one value under
 * it, so all puts accumulate in the single bundle that getBundle returns. builderType and self tie
 * the builder into its RequestBuilder2 base.
 */
package app.ui

import android.os.Bundle

@Metadata2
class BundleBuilder2 : RequestBuilder2<BundleBuilder2>() {
  @JvmField val bundle: Bundle = Bundle()

  override fun builderType(): Int = 2

  /**
   * Returning this lets inherited fluent methods keep the BundleBuilder2 type.
   */
  override fun self(): BundleBuilder2 = this

  fun putFlag(value: Boolean): BundleBuilder2 {
    val k = DigestHelper.decodeKey("", (SeedSource.next() xor 0xffff9425.toInt()).toShort(), (SeedSource.next() xor 0xffff8710.toInt()).toShort())
    bundle.putBoolean(k, value)
    return this
  }

  fun putIntValue(value: Int): BundleBuilder2 {
    val k = CryptoUtil.decodeString("", (SeedSlot.next() xor 0xffffb414.toInt()).toShort(), (SeedSlot.next() xor 0xffffafb7.toInt()).toShort())
    bundle.putInt(k, value)
    return this
  }

  fun putLongValue(value: Long): BundleBuilder2 {
    val k = CryptoUtils.decodeKey("", (SeededRandom.next() xor 0xffff8425.toInt()).toShort())
    bundle.putLong(k, value)
    return this
  }

  fun putDecodedInt(value: Int): BundleBuilder2 {
    val seed = (Seeds.next() xor 0xffffa378.toInt()).toShort()
    // Decode the key one code point at a time.
    val codes = IntArray("".length)
    val cursor = CharCursor("")
    var n = 0
    while (cursor.hasNext()) {
      val c = cursor.next()
      val mapper = GlyphMapper.forChar(c)
      val index = mapper.toIndex(c)
      // Each output code point is the mapper's index for the input char, offset by a KEY entry
      // (cycling by n modulo the table size) XORed with twice the seed plus the position n.
      codes[n] = mapper.fromIndex((KeyTable.KEY[n % KeyTable.KEY.size].toInt() xor (seed + seed + n)) + index)
      n++
    }
    // Only the first n slots are used, which is the count the loop actually filled.
    bundle.putInt(String(codes, 0, n), value)
    return this
  }

  override fun getBundle(): Bundle = bundle
}
