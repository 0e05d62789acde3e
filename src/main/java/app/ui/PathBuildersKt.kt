package app.ui

/** An empty path with zero initial capacity. */
@JvmField
val EMPTY: PathBuilder = PathBuilder(0)

/** Returns the shared empty path. */
inline fun getEmpty(): PathData = EMPTY

/** Returns the shared empty path. */
inline fun empty(): PathData = EMPTY

/**
 * Creates a new [PathBuilder] instance.
 *
 * Add path segments to the builder by calling the [PathBuilder] methods.
 */
inline fun newBuilder(): PathBuilder = PathBuilder()

/**
 * Creates a new [PathData] instance by applying [block] to a new [PathBuilder].
 */
inline fun build(block: PathBuilder.() -> Unit): PathData {
    return PathBuilder().apply(block)
}

/**
 * Creates a new [PathData] instance using the builder operation provided and an initial capacity
 * indicated by [size].
 *
 * @param size the initial capacity of the created [PathBuilder].
 */
inline fun build(size: Int, block: PathBuilder.() -> Unit): PathData {
    return PathBuilder(size).apply(block)
}

/**
 * Creates a new [PathData] instance holding the single point created by [x] and [y].
 */
inline fun pointAsPath(x: Float, y: Float): PathData {
    return PathBuilder().apply { addPoint(x, y) }
}

/**
 * Creates a new [PathBuilder] instance holding the single point created by [x] and [y].
 */
inline fun point(x: Float, y: Float): PathBuilder {
    return PathBuilder().apply { addPoint(x, y) }
}

/**
 * Creates a new [PathBuilder] instance by adding the points ([x0], [y0]) and ([x1], [y1]).
 */
inline fun twoPoints(x0: Float, y0: Float, x1: Float, y1: Float): PathBuilder =
    PathBuilder().apply {
        addPoint(x0, y0)
        addPoint(x1, y1)
    }

/**
 * Creates a new [PathData] instance by adding the points ([x0], [y0]) and ([x1], [y1]).
 */
inline fun pointsAsPath(x0: Float, y0: Float, x1: Float, y1: Float): PathData =
    PathBuilder().apply {
        addPoint(x0, y0)
        addPoint(x1, y1)
    }

/**
 * Creates a new [PathBuilder] instance by adding the points ([x0], [y0]), ([x1], [y1]) and
 * ([x2], [y2]).
 */
inline fun threePoints(
    x0: Float,
    y0: Float,
    x1: Float,
    y1: Float,
    x2: Float,
    y2: Float
): PathBuilder = PathBuilder().apply {
    addPoint(x0, y0)
    addPoint(x1, y1)
    addPoint(x2, y2)
}
/**
 * Creates a new [PathData] instance by adding the points ([x0], [y0]), ([x1], [y1]) and
 * ([x2], [y2]).
 */
inline fun pointsAsPath(
    x0: Float,
    y0: Float,
    x1: Float,
    y1: Float,
    x2: Float,
    y2: Float
): PathData = PathBuilder().apply {
    addPoint(x0, y0)
    addPoint(x1, y1)
    addPoint(x2, y2)
}

/**
 * Creates a new [PathData] instance by adding the points ([x0], [y0]), ([x1], [y1]),
 * ([x2], [y2]) and ([x3], [y3]).
 */
inline fun fourPoints(
    x0: Float,
    y0: Float,
    x1: Float,
    y1: Float,
    x2: Float,
    y2: Float,
    x3: Float,
    y3: Float
): PathData = PathBuilder().apply {
    addPoint(x0, y0)
    addPoint(x1, y1)
    addPoint(x2, y2)
    addPoint(x3, y3)
}

/**
 * Creates a new [PathBuilder] instance by adding the points ([x0], [y0]), ([x1], [y1]),
 * ([x2], [y2]) and ([x3], [y3]).
 */
inline fun fourPointsAsPath(
    x0: Float,
    y0: Float,
    x1: Float,
    y1: Float,
    x2: Float,
    y2: Float,
    x3: Float,
    y3: Float
): PathBuilder = PathBuilder().apply {
    addPoint(x0, y0)
    addPoint(x1, y1)
    addPoint(x2, y2)
    addPoint(x3, y3)
}

/**
 * Creates a new [PathData] instance by adding the points ([x0], [y0]), ([x1], [y1]),
 * ([x2], [y2]), ([x3], [y3]) and ([x4], [y4]).
 */
inline fun fivePoints(
    x0: Float,
    y0: Float,
    x1: Float,
    y1: Float,
    x2: Float,
    y2: Float,
    x3: Float,
    y3: Float,
    x4: Float,
    y4: Float
): PathData = PathBuilder().apply {
    addPoint(x0, y0)
    addPoint(x1, y1)
    addPoint(x2, y2)
    addPoint(x3, y3)
    addPoint(x4, y4)
}

/**
 * Creates a new [PathBuilder] instance by adding the points ([x0], [y0]), ([x1], [y1]),
 * ([x2], [y2]), ([x3], [y3]) and ([x4], [y4]).
 */
inline fun fivePointsAsPath(
    x0: Float,
    y0: Float,
    x1: Float,
    y1: Float,
    x2: Float,
    y2: Float,
    x3: Float,
    y3: Float,
    x4: Float,
    y4: Float
): PathBuilder = PathBuilder().apply {
    addPoint(x0, y0)
    addPoint(x1, y1)
    addPoint(x2, y2)
    addPoint(x3, y3)
    addPoint(x4, y4)
}
