/*
 * Wraps the JDK's Integer, Long, Float and Double static bit and floating-point helpers as
 * JVM-static functions on one stateless object, each body a single delegating call, so Java and
 * Kotlin callers share one entry point.
 */
package app.ui

object BitMath {
  /**
   * Numbering follows the JDK: a zero input gives 64 here and 32 in the Int version.
   */
  @JvmStatic fun leadingZerosOfLong(bits: Long): Int = java.lang.Long.numberOfLeadingZeros(bits)
  @JvmStatic fun leadingZerosOfInt(bits: Int): Int = Integer.numberOfLeadingZeros(bits)
  /**
   * A zero input gives 64 here and 32 in the Int version, because no set bit is found.
   */
  @JvmStatic fun trailingZerosOfLong(bits: Long): Int = java.lang.Long.numberOfTrailingZeros(bits)
  @JvmStatic fun trailingZerosOfInt(bits: Int): Int = Integer.numberOfTrailingZeros(bits)
  @JvmStatic fun bitCountLong(bits: Long): Int = java.lang.Long.bitCount(bits)
  @JvmStatic fun bitCountInt(bits: Int): Int = Integer.bitCount(bits)
  /**
   * Keeps only the highest set bit, for example 0b1011 becomes 0b1000; zero stays zero.
   */
  @JvmStatic fun highestOneBitLong(bits: Long): Long = java.lang.Long.highestOneBit(bits)
  @JvmStatic fun highestOneBitInt(bits: Int): Int = Integer.highestOneBit(bits)
  /**
   * Keeps only the lowest set bit, for example 12 (0b1100) becomes 4; zero stays zero.
   */
  @JvmStatic fun lowestOneBitLong(bits: Long): Long = java.lang.Long.lowestOneBit(bits)
  @JvmStatic fun lowestOneBitInt(bits: Int): Int = Integer.lowestOneBit(bits)
  /**
   * Only the low bits of distance are used, so a distance of 65 rotates a Long by 1, and a
   * negative distance rotates the other way.
   */
  @JvmStatic fun rotateLeftLong(bits: Long, distance: Int): Long = java.lang.Long.rotateLeft(bits, distance)
  @JvmStatic fun rotateLeftInt(bits: Int, distance: Int): Int = Integer.rotateLeft(bits, distance)
  @JvmStatic fun rotateRightLong(bits: Long, distance: Int): Long = java.lang.Long.rotateRight(bits, distance)
  @JvmStatic fun rotateRightInt(bits: Int, distance: Int): Int = Integer.rotateRight(bits, distance)
  /**
   * NaN fails the comparison and infinities exceed MAX_VALUE, so both give false.
   */
  @JvmStatic fun isFiniteDouble(value: Double): Boolean = kotlin.math.abs(value) <= kotlin.Double.MAX_VALUE
  @JvmStatic fun isFiniteFloat(value: Float): Boolean = kotlin.math.abs(value) <= kotlin.Float.MAX_VALUE
  @JvmStatic fun isInfiniteDouble(value: Double): Boolean = java.lang.Double.isInfinite(value)
  @JvmStatic fun isInfiniteFloat(value: Float): Boolean = java.lang.Float.isInfinite(value)
  @JvmStatic fun isNaNDouble(value: Double): Boolean = java.lang.Double.isNaN(value)
  @JvmStatic fun isNaNFloat(value: Float): Boolean = java.lang.Float.isNaN(value)
  /**
   * Every NaN maps to one canonical bit pattern here, while the raw variant keeps the payload
   * bits.
   */
  @JvmStatic fun doubleToLongBits(value: Double): Long = java.lang.Double.doubleToLongBits(value)
  @JvmStatic fun doubleToRawLongBits(value: Double): Long = java.lang.Double.doubleToRawLongBits(value)
  /**
   * Being an extension declared inside the object, it is callable as Double.longBitsToDouble only
   * where BitMath is the dispatch receiver.
   */
  @JvmStatic fun Double.Companion.longBitsToDouble(bits: Long): Double = java.lang.Double.longBitsToDouble(bits)
  @JvmStatic fun floatToIntBits(value: Float): Int = java.lang.Float.floatToIntBits(value)
  @JvmStatic fun floatToRawIntBits(value: Float): Int = java.lang.Float.floatToRawIntBits(value)
  @JvmStatic fun Float.Companion.intBitsToFloat(bits: Int): Float = java.lang.Float.intBitsToFloat(bits)
}
