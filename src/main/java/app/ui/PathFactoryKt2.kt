/*
 * Builds FloatLongMap instances of fraction and color pairs, from one to five explicit pairs or
 * through a builder block. Each factory makes a new map and adds the pairs in argument order. The
 * exceptions are pathOf and sharedEmptyPath, which hand back the single EMPTY_PATH. The "Of" forms
 * and the builders return the result typed as FloatLongMapBase, and the others keep the
 * FloatLongMap type.
 */
package app.ui

/**
 * Created once with capacity 0 and returned by every call to pathOf and sharedEmptyPath, so a
 * change made to it is seen by all of those callers.
 */
@JvmField
val EMPTY_PATH: FloatLongMap = FloatLongMap(0)

/**
 * Unlike pathOf, makes a new map on each call, with the constructor's default argument instead of
 * 0.
 */
fun emptyPath(): FloatLongMap = FloatLongMap()

fun sharedEmptyPath(): FloatLongMapBase = EMPTY_PATH

fun pathOf(): FloatLongMapBase = EMPTY_PATH

fun singleSegmentPathOf(fraction: Float, color: Long): FloatLongMapBase {
    val segments = FloatLongMap()
    segments.add(fraction, color)
    return segments
}

fun singleSegmentPath(fraction: Float, color: Long): FloatLongMap {
    val segments = FloatLongMap()
    segments.add(fraction, color)
    return segments
}

/**
 * Pairs are added in argument order; what a repeated fraction does is decided by FloatLongMap.add.
 */
fun twoSegmentPathOf(fraction1: Float, color1: Long, fraction2: Float, color2: Long): FloatLongMapBase {
    val segments = FloatLongMap()
    segments.add(fraction1, color1)
    segments.add(fraction2, color2)
    return segments
}

fun twoSegmentPath(fraction1: Float, color1: Long, fraction2: Float, color2: Long): FloatLongMap {
    val segments = FloatLongMap()
    segments.add(fraction1, color1)
    segments.add(fraction2, color2)
    return segments
}

fun threeSegments(fraction1: Float, color1: Long, fraction2: Float, color2: Long, fraction3: Float, color3: Long): FloatLongMap {
    val segments = FloatLongMap()
    segments.add(fraction1, color1)
    segments.add(fraction2, color2)
    segments.add(fraction3, color3)
    return segments
}

fun threeSegmentsOf(fraction1: Float, color1: Long, fraction2: Float, color2: Long, fraction3: Float, color3: Long): FloatLongMapBase {
    val segments = FloatLongMap()
    segments.add(fraction1, color1)
    segments.add(fraction2, color2)
    segments.add(fraction3, color3)
    return segments
}

fun fourSegments(
    fraction1: Float,
    color1: Long,
    fraction2: Float,
    color2: Long,
    fraction3: Float,
    color3: Long,
    fraction4: Float,
    color4: Long,
): FloatLongMap {
    val segments = FloatLongMap()
    segments.add(fraction1, color1)
    segments.add(fraction2, color2)
    segments.add(fraction3, color3)
    segments.add(fraction4, color4)
    return segments
}

fun fourSegmentsOf(
    fraction1: Float,
    color1: Long,
    fraction2: Float,
    color2: Long,
    fraction3: Float,
    color3: Long,
    fraction4: Float,
    color4: Long,
): FloatLongMapBase {
    val segments = FloatLongMap()
    segments.add(fraction1, color1)
    segments.add(fraction2, color2)
    segments.add(fraction3, color3)
    segments.add(fraction4, color4)
    return segments
}

fun fiveSegmentsOf(
    fraction1: Float,
    color1: Long,
    fraction2: Float,
    color2: Long,
    fraction3: Float,
    color3: Long,
    fraction4: Float,
    color4: Long,
    fraction5: Float,
    color5: Long,
): FloatLongMapBase {
    val segments = FloatLongMap()
    segments.add(fraction1, color1)
    segments.add(fraction2, color2)
    segments.add(fraction3, color3)
    segments.add(fraction4, color4)
    segments.add(fraction5, color5)
    return segments
}

fun fiveSegments(
    fraction1: Float,
    color1: Long,
    fraction2: Float,
    color2: Long,
    fraction3: Float,
    color3: Long,
    fraction4: Float,
    color4: Long,
    fraction5: Float,
    color5: Long,
): FloatLongMap {
    val segments = FloatLongMap()
    segments.add(fraction1, color1)
    segments.add(fraction2, color2)
    segments.add(fraction3, color3)
    segments.add(fraction4, color4)
    segments.add(fraction5, color5)
    return segments
}

/**
 * Passes size straight to the FloatLongMap constructor, runs block on the new map through apply
 * and returns that same map, so the result holds exactly what the block added.
 */
fun buildPathWithCapacity(size: Int, block: FloatLongMap.() -> Unit): FloatLongMapBase =
    FloatLongMap(size).apply(block)

/**
 * Same as buildPathWithCapacity but uses the constructor's default argument.
 */
fun buildPath(block: FloatLongMap.() -> Unit): FloatLongMapBase =
    FloatLongMap().apply(block)
