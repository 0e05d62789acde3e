/*
 * Turns packed Longs holding float pairs into FloatRange2 rectangles and blends rectangles.
 */
package app.ui

/**
 * Packed values hold two floats: the high 32 bits are x, the low 32 bits are y.
 */
object PackedRectUtils {
  /**
   * bounds gives the top-left corner and size gives the width and height, so left 10 with width 5
   * gives right 15.
   */
  fun unpackRect(bounds: Long, size: Long): FloatRange2 {
    val left = Float.fromBits((bounds shr 32).toInt())
    val top = Float.fromBits((bounds and 0xffffffffL).toInt())

    val width = Float.fromBits((size shr 32).toInt())
    val height = Float.fromBits((size and 0xffffffffL).toInt())

    return FloatRange2(left, top, left + width, top + height)
  }

  fun lerp(start: FloatRange2, end: FloatRange2, fraction: Float): FloatRange2 {
    return FloatRange2(
      MathUtils.lerp(start.left, end.left, fraction),
      MathUtils.lerp(start.top, end.top, fraction),
      MathUtils.lerp(start.right, end.right, fraction),
      MathUtils.lerp(start.bottom, end.bottom, fraction),
    )
  }

  /**
   * Makes a square of side 2*delta centred on the packed point; a negative delta puts left past
   * right.
   */
  fun inflate(packed: Long, delta: Float): FloatRange2 {
    val x = Float.fromBits((packed shr 32).toInt())
    val y = Float.fromBits((packed and 0xffffffffL).toInt())
    return FloatRange2(x - delta, y - delta, x + delta, y + delta)
  }

  /**
   * Unlike unpackRect, end holds the opposite corner itself rather than a size.
   */
  fun unpackRange(start: Long, end: Long): FloatRange2 {
    return FloatRange2(
      Float.fromBits((start shr 32).toInt()),
      Float.fromBits((start and 0xffffffffL).toInt()),
      Float.fromBits((end shr 32).toInt()),
      Float.fromBits((end and 0xffffffffL).toInt()),
    )
  }
}
