/*
 * Geometry helpers for Quad, a rectangle with a radius at each corner, and FloatRange2, a bare
 * range of edges. bounds drops the radii, and the toQuad overloads add them back, either one per
 * corner or one radius for all four. Predicates classify a Quad as empty, finite or circular.
 * translate, lerp and insetFor45DegreeCorners derive new values from a Quad. No helper holds
 * state; each one builds or inspects a value.
 */
package app.ui

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Copies only the four edges and drops the corner radii, so a later toQuad gives zero radii unless
 * new ones are passed.
 */
val Quad.bounds: FloatRange2
    get() = FloatRange2(
        xMin = left,
        yMin = top,
        xMax = right,
        yMax = bottom
    )

/**
 * Returns a [Quad] with the bounds of this [FloatRange2]. Corner radii are set to
 * [topLeft], [topRight], [bottomRight], and [bottomLeft].
 */
fun FloatRange2.toQuad(
    topLeft: CornerRadius = CornerRadius.Zero,
    topRight: CornerRadius = CornerRadius.Zero,
    bottomRight: CornerRadius = CornerRadius.Zero,
    bottomLeft: CornerRadius = CornerRadius.Zero
) = Quad(
    left = xMin,
    top = yMin,
    right = xMax,
    bottom = yMax,
    topLeftRadius = topLeft,
    topRightRadius = topRight,
    bottomRightRadius = bottomRight,
    bottomLeftRadius = bottomLeft
)

// The top-left radius has bit-identical x and y, and all four corners are equal.
val Quad.isUniformCircular: Boolean
    get() = topLeftRadius.x.toRawBits() == topLeftRadius.y.toRawBits() &&
            topLeftRadius == topRightRadius &&
            topLeftRadius == bottomRightRadius &&
            topLeftRadius == bottomLeftRadius

/**
 * Constructs a [Quad] with all corner radii set to [radiusX] and [radiusY] around the bounds of this [FloatRange2].
 */
fun FloatRange2.toQuad(radiusX: Float, radiusY: Float) =
    Quad(xMin, yMin, xMax, yMax, radiusX, radiusY)

/**
 * Constructs a [Quad] with its corner radii set to [radius] around the bounds of this [FloatRange2].
 */
fun FloatRange2.toQuad(radius: CornerRadius) =
    toQuad(radius.x, radius.y)

/**
 * Midpoint of the edges: with left 10 and width 20, x is 20.
 */
internal val Quad.center: Offset
    get() = Offset(
        x = left + width / 2f,
        y = top + height / 2f
    )

/**
 * Shifts all four edges by the offset, and the radii carry over unchanged because moving does not
 * change size.
 */
internal fun Quad.translate(offset: Offset) =
    Quad(
        left = left + offset.x,
        top = top + offset.y,
        right = right + offset.x,
        bottom = bottom + offset.y,
        topLeftRadius = topLeftRadius,
        topRightRadius = topRightRadius,
        bottomRightRadius = bottomRightRadius,
        bottomLeftRadius = bottomLeftRadius
    )

/**
 * Checks only the edges, so infinite or NaN radii still count as finite.
 */
internal val Quad.finite: Boolean
    get() = left.isFinite() &&
            top.isFinite() &&
            right.isFinite() &&
            bottom.isFinite()

/**
 * Needs exactly equal width and height, so float rounding can turn a near-square into false.
 */
internal val Quad.isCircle: Boolean
    get() = width == height && isCircleFitting

/**
 * All four radii must be equal, and each axis radius must be at least half the matching side; a
 * width of 20 needs an x radius of 10 or more.
 */
internal val Quad.isCircleFitting: Boolean
    get() = topLeftRadius == topRightRadius &&
            topRightRadius == bottomRightRadius &&
            bottomRightRadius == bottomLeftRadius &&
            width <= topLeftRadius.x * 2.0 &&
            height <= topLeftRadius.y * 2.0

/**
 * Zero-size and inverted edges count as empty. A NaN edge makes both comparisons false, so it does
 * not count as empty.
 */
internal val Quad.isEmpty: Boolean
    get() = left >= right || top >= bottom

/**
 * Blends each edge and each corner radius separately, using the same fraction for all of them.
 */
internal fun lerp(start: Quad, stop: Quad, fraction: Float) =
    Quad(
        left = lerp(start.left, stop.left, fraction),
        top = lerp(start.top, stop.top, fraction),
        right = lerp(start.right, stop.right, fraction),
        bottom = lerp(start.bottom, stop.bottom, fraction),
        topLeftRadius = lerp(start.topLeftRadius, stop.topLeftRadius, fraction),
        topRightRadius = lerp(start.topRightRadius, stop.topRightRadius, fraction),
        bottomRightRadius = lerp(start.bottomRightRadius, stop.bottomRightRadius, fraction),
        bottomLeftRadius = lerp(start.bottomLeftRadius, stop.bottomLeftRadius, fraction)
    )

// True when every corner has a zero x radius or a zero y radius.
internal val Quad.radiiFinite: Boolean
    get() = (topLeftRadius.x == 0f || topLeftRadius.y == 0f) &&
            (topRightRadius.x == 0f || topRightRadius.y == 0f) &&
            (bottomLeftRadius.x == 0f || bottomLeftRadius.y == 0f) &&
            (bottomRightRadius.x == 0f || bottomRightRadius.y == 0f)

/**
 * Shrinks each side by about 0.293 times the larger radius of its two corners, so the inset covers
 * both corners' curves. With top radii of 10 and 4, the top inset is about 2.93.
 */
internal fun Quad.insetFor45DegreeCorners(): FloatRange2 {
    val leftInsetPx = max(bottomLeftRadius.x, topLeftRadius.x)
    val topInsetPx = max(topLeftRadius.y, topRightRadius.y)
    val rightInsetPx = max(topRightRadius.x, bottomRightRadius.x)
    val bottomInsetPx = max(bottomRightRadius.y, bottomLeftRadius.y)

    return FloatRange2(
        xMin = left + RoundedCornerInset * leftInsetPx,
        yMin = top + RoundedCornerInset * topInsetPx,
        xMax = right - RoundedCornerInset * rightInsetPx,
        yMax = bottom - RoundedCornerInset * bottomInsetPx
    )
}

private const val RoundedCornerInset = 1f - 0.70710678118654752440084436210485f

/**
 * abs keeps the result nonnegative even when width or height is negative.
 */
internal val Quad.maxSize: Float
    get() = max(abs(width), abs(height))

/**
 * Smaller side as a magnitude, handling negative width or height the same way maxSize does.
 */
internal val Quad.minSize: Float
    get() = min(abs(width), abs(height))

/**
 * Builds one CornerRadius and shares it across all four corners.
 */
fun Quad(left: Float, top: Float, right: Float, bottom: Float, radiusX: Float, radiusY: Float): Quad {
    val radius = CornerRadius(x = radiusX, y = radiusY)
    return Quad(
        left = left,
        top = top,
        right = right,
        bottom = bottom,
        topLeftRadius = radius,
        topRightRadius = radius,
        bottomRightRadius = radius,
        bottomLeftRadius = radius
    )
}

/**
 * Splits the radius into x and y and reuses the six-float builder.
 */
fun Quad(left: Float, top: Float, right: Float, bottom: Float, cornerRadius: CornerRadius) =
    Quad(left, top, right, bottom, cornerRadius.x, cornerRadius.y)
