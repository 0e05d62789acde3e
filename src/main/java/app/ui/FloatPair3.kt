package app.ui

@Marker4
@JvmInline
value class FloatPair3(val packed: Long) {
  val highFloat: Float
    get() = java.lang.Float.intBitsToFloat((packed shr 32).toInt())

  val lowFloat: Float
    get() = java.lang.Float.intBitsToFloat((packed and 0xFFFFFFFFL).toInt())

  operator fun component1(): Float = java.lang.Float.intBitsToFloat((packed shr 32).toInt())

  operator fun component2(): Float = java.lang.Float.intBitsToFloat((packed and 0xFFFFFFFFL).toInt())

  fun copy(high: Float = highFloat, low: Float = lowFloat): FloatPair3 =
    FloatPair3((java.lang.Float.floatToRawIntBits(high).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(low).toLong() and 0xFFFFFFFFL))

  fun multiplyBy(scalar: Float): FloatPair3 {
    val high = java.lang.Float.intBitsToFloat((packed shr 32).toInt()) * scalar
    val low = java.lang.Float.intBitsToFloat((packed and 0xFFFFFFFFL).toInt()) * scalar
    return FloatPair3((java.lang.Float.floatToRawIntBits(high).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(low).toLong() and 0xFFFFFFFFL))
  }

  fun divideBy(b: Float): FloatPair3 {
    val newHigh = java.lang.Float.intBitsToFloat((packed shr 32).toInt()) / b
    val newLow = java.lang.Float.intBitsToFloat((packed and 0xFFFFFFFFL).toInt()) / b
    return FloatPair3((java.lang.Float.floatToRawIntBits(newHigh).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(newLow).toLong() and 0xFFFFFFFFL))
  }

  override fun toString(): String =
    StringBuilder(CryptoUtils.decodeString("", (SeedGenerator.nextSeed() xor 0xffffd938.toInt()).toShort(), (SeedGenerator.nextSeed() xor 0xffffa709.toInt()).toShort()))
      .append(java.lang.Float.intBitsToFloat((packed shr 32).toInt()))
      .append(StringDecoderD.decode("", (KeySource.nextSeed() xor 0xffffee6c.toInt()).toShort(), (KeySource.nextSeed() xor 0xffffd203.toInt()).toShort()))
      .append(java.lang.Float.intBitsToFloat((packed and 0xFFFFFFFFL).toInt()))
      .append(')')
      .toString()

  companion object {
    val NaN: FloatPair3 = FloatPair3((java.lang.Float.floatToRawIntBits(Float.NaN).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(Float.NaN).toLong() and 0xFFFFFFFFL))
  }
}
