package app.ui

internal fun compareDistance(point: Long, r1: FloatRange2, r2: FloatRange2): Int {
    val dist1: Float = distanceOf(point, r1)
    val dist2: Float = distanceOf(point, r2)
    if (dist1 == dist2) return 0
    return if (dist1 < dist2) -1 else 1
}

// Returns a - b, or the fallback's value when the subtraction overflows.
internal fun subtractOrElse(a: Int, b: Int, onOverflow: () -> Int): Int {
    val result: Int = a - b
    if (((a xor result) and (b xor a)) < 0) return onOverflow()
    return result
}

// Smallest distance from the point to one of the four corners; 0 when the point lies inside.
internal fun distanceOf(point: Long, rect: FloatRange2): Float {
    if (containsPoint(rect, point)) return 0f
    var distance: Float = Float.MAX_VALUE
    val topLeft: Float = OffsetMath.distance(OffsetMath.minus(rect.topLeft, point))
    if (topLeft < distance) distance = topLeft
    val topRight: Float = OffsetMath.distance(OffsetMath.minus(rect.topRight, point))
    if (topRight < distance) distance = topRight
    val bottomLeft: Float = OffsetMath.distance(OffsetMath.minus(rect.bottomLeft, point))
    if (bottomLeft < distance) distance = bottomLeft
    val bottomRight: Float = OffsetMath.distance(OffsetMath.minus(rect.bottomRight, point))
    if (bottomRight < distance) return bottomRight
    return distance
}

// Returns a + b, or the fallback's value when the addition overflows.
internal fun addOrElse(a: Int, b: Int, onOverflow: () -> Int): Int {
    val result: Int = a + b
    if (((a xor result) and (b xor result)) < 0) return onOverflow()
    return result
}
