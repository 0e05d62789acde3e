/*
 * Stateless numeric helpers for interpolation, clamping, min and max, finiteness checks, a smooth
 * periodic wave and a fast cube root. Each function stands alone.
 */
package app.ui

import kotlin.math.abs
import kotlin.math.floor

/**
 * A fraction of 0 gives start and 1 gives stop, and values outside 0..1 extrapolate; e.g. lerp(2,
 * 6, 0.25) = 0.75 * 2 + 0.25 * 6 = 3.
 */
public fun lerp(start: Float, stop: Float, fraction: Float): Float =
  (1 - fraction) * start + fraction * stop

/**
 * Checks min first, then max, so when min > max the result is always max.
 */
public fun clampLong(value: Long, min: Long, max: Long): Long {
  val clamped = if (value < min) min else value
  return if (clamped > max) max else clamped
}

// Same wave as triangleWaveUnshifted, a quarter period ahead.
public fun triangleWave(t: Float): Float {
  val shifted = t + 0.25f
  // Subtracting the nearest integer puts u in [-0.5, 0.5), which makes the wave repeat with period
  // 1.
  val u = shifted - floor(0.5f + shifted)
  val s = 2f * abs(u)
  // The curve is 0 at u = 0 and u = ±0.5, and ±1 at u = ±0.25. The denominator never drops below
  // 1. Example: t = 0 gives u = 0.25 and s = 0.5, so the result is 1 / 1 = 1.
  return (8f * u * (1f - s)) / (1.25f - s * (1f - s))
}

public fun triangleWaveUnshifted(t: Float): Float {
  val u = t - floor(0.5f + t)
  val s = 2f * abs(u)
  return (8f * u * (1f - s)) / (1.25f - s * (1f - s))
}

// Bit-level initial guess followed by two Newton steps.
public fun cbrt(v: Float): Float {
  // Dividing the raw bits by three roughly divides the exponent by three, which gives a starting
  // approximation of the cube root.
  var guess = java.lang.Float.intBitsToFloat(((java.lang.Float.floatToRawIntBits(v).toLong() and 0x1FFFFFFFFL) / 3L).toInt() + 709952852)
  // Newton step for g^3 = v: g - (g - v / g^2) / 3.
  guess -= 0.33333334f * (guess - v / (guess * guess))
  return guess - 0.33333334f * (guess - v / (guess * guess))
}

/**
 * Clears the sign bit and compares the result with the bit pattern of positive infinity, so
 * infinities and NaN give false.
 */
public fun isFinite(value: Float): Boolean = java.lang.Float.floatToRawIntBits(value) and Int.MAX_VALUE < 2139095040

public fun clampInt(value: Int, min: Int, max: Int): Int {
  val clamped = if (value < min) min else value
  return if (clamped > max) max else clamped
}

public fun clampFloat(value: Float, min: Float, max: Float): Float {
  val clamped = if (value < min) min else value
  return if (clamped > max) max else clamped
}

public fun clampDouble(value: Double, min: Double, max: Double): Double {
  val clamped = if (value < min) min else value
  return if (clamped > max) max else clamped
}

/**
 * When a < b is false, a is returned, so maxFloat(NaN, 1) is NaN while maxFloat(1, NaN) is 1.
 */
public fun maxFloat(a: Float, b: Float): Float = if (a < b) b else a
public fun maxDouble(a: Double, b: Double): Double = if (a < b) b else a
public fun maxInt(a: Int, b: Int): Int = if (a < b) b else a
public fun maxLong(a: Long, b: Long): Long = if (a < b) b else a
public fun minFloat(a: Float, b: Float): Float = if (a > b) b else a
public fun minDouble(a: Double, b: Double): Double = if (a > b) b else a
public fun minInt(a: Int, b: Int): Int = if (a > b) b else a
public fun minLong(a: Long, b: Long): Long = if (a > b) b else a
/**
 * Math.min and Math.max propagate NaN and order -0 below +0, unlike the two-argument helpers
 * above.
 */
public fun minOf4(a: Float, b: Float, c: Float, d: Float): Float = Math.min(a, Math.min(b, Math.min(c, d)))
public fun maxOf4(a: Float, b: Float, c: Float, d: Float): Float = Math.max(a, Math.max(b, Math.max(c, d)))
public fun isFiniteDouble(value: Double): Boolean = java.lang.Double.doubleToRawLongBits(value) and 0x7FFFFFFFFFFFFFFFL < 9218868437227405312L

/**
 * Rounds the scaled difference to nearest; e.g. lerpInt(0, 10, 0.25) = 0 + round(2.5) = 3.
 */
public fun lerpInt(start: Int, stop: Int, fraction: Float): Int =
  start + Math.round((stop - start).toDouble() * fraction).toInt()

public fun lerpLong(start: Long, stop: Long, fraction: Float): Long =
  start + Rounding.toNearestLong((stop - start) * fraction.toDouble())
