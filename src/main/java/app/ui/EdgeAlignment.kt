/*
 * Layout geometry helpers. alignToEdge builds a strip EdgeWidth wide, rounded to pixels by the
 * density, at the left edge of the bounds or at the mirrored position. roundAwayFromZero rounds
 * finite values outward, and isEligible rejects CodedItems whose code is 16.
 */
package app.ui

@JvmField
val EdgeWidth: Float = Dimensions.of(2)

fun edgeAligned(density: ScreenDensity, bounds: Bounds, mirrored: Boolean, width: Int): Bounds {
    return alignToEdge(density, bounds, mirrored, width)
}

fun alignToEdge(density: ScreenDensity, bounds: Bounds, mirrored: Boolean, width: Int): Bounds {
    // Example: width 100, bounds.right 30, mirrored gives left 70 and right 70 + edgePx.
    val edgePx = density.roundToPx(EdgeWidth)
    // When mirrored, the left edge is measured from the far side of the given width
    return bounds.copy(
        left = if (mirrored) width - bounds.right else bounds.left,
        right = (if (mirrored) width - bounds.right else bounds.left) + edgePx
    )
}

fun roundAwayFromZero(value: Float): Float {
    // Example: 1.2 becomes 2.0 and -1.2 becomes -2.0; NaN and infinities are returned unchanged.
    if (!value.isNaN() && !value.isInfinite()) {
        return (if (value > 0.0f) Math.ceil(value.toDouble()) else Math.floor(value.toDouble())).toFloat()
    }
    return value
}

fun isEligible(item: LayoutItem): Boolean {
    return item !is CodedItem || item.code != 16L
}

fun checkEligible(item: LayoutItem): Boolean {
    return isEligible(item)
}

fun roundOutward(value: Float): Float {
    return roundAwayFromZero(value)
}
