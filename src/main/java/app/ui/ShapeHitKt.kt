package app.ui

/**
 * Whether the corner radii of [quad] fit within its width and height, so that
 * each corner can be tested against its own ellipse.
 */
internal fun isInsideBounds(quad: Quad): Boolean =
    Float.fromBits((quad.firstCorner() shr 32).toInt()) + Float.fromBits((quad.secondCorner() shr 32).toInt()) <= quad.width() &&
        Float.fromBits((quad.thirdCorner() shr 32).toInt()) + Float.fromBits((quad.fourthCorner() shr 32).toInt()) <= quad.width() &&
        Float.fromBits((quad.firstCorner() and 0xffffffffL).toInt()) + Float.fromBits((quad.thirdCorner() and 0xffffffffL).toInt()) <= quad.height() &&
        Float.fromBits((quad.secondCorner() and 0xffffffffL).toInt()) + Float.fromBits((quad.fourthCorner() and 0xffffffffL).toInt()) <= quad.height()

/**
 * Hit-tests (x, y) against [path] by intersecting it with a tiny rectangle
 * around the point. Both scratch paths are reset before returning.
 */
internal fun pointHitsPath(
    path: PathTransform,
    x: Float,
    y: Float,
    scratchPath: PathTransform?,
    temporaryPath: PathTransform?,
): Boolean {
    val touchRect = LayoutInfo(x - .005f, y - .005f, x + .005f, y + .005f)
    val tmp = scratchPath ?: PathUtilsKt2.newPathWrapper()
    tmp.addRect(touchRect)
    val cleanup = temporaryPath ?: PathUtilsKt2.newPathWrapper()
    cleanup.renderTo(path, tmp, ChannelMode.unsetMode)
    val empty = cleanup.isEmpty()
    cleanup.reset()
    tmp.reset()
    return !empty
}

/**
 * Returns true when (x, y) lies within the ellipse around (cx, cy) whose
 * x and y radii are packed into [radii]. Standard formula:
 *   (dx/rx)² + (dy/ry)² ≤ 1
 */
internal fun isInsideEllipse(
    x: Float,
    y: Float,
    radii: Long,
    cx: Float,
    cy: Float,
): Boolean {
    val dx = x - cx
    val dy = y - cy
    val rx = Float.fromBits((radii shr 32).toInt())
    val ry = Float.fromBits((radii and 0xffffffffL).toInt())
    return dy * dy / (ry * ry) + dx * dx / (rx * rx) <= 1f
}

/**
 * Whether the point lies inside [shape]. The two optional paths are used as
 * scratch space when a path test is needed.
 */
internal fun hitsShape(
    shape: Key,
    rebindCallback: Float,
    clipSpace: Float,
    lazyEntries: PathTransform? = null,
    lazyEntryCount: PathTransform? = null,
): Boolean =
    when (shape) {
        is RuntimeSlot -> isInsideRect(shape.layout(), rebindCallback, clipSpace)
        is PageKey -> hitsPageKey(shape, rebindCallback, clipSpace, lazyEntries, lazyEntryCount)
        is ChildRegion -> pointHitsPath(shape.canvas(), rebindCallback, clipSpace, lazyEntries, lazyEntryCount)
        else -> throw IllegalKindException()
    }

/** Whether (x, y) lies inside [layout]; left and top inclusive, right and bottom exclusive. */
internal fun isInsideRect(
    layout: LayoutInfo,
    x: Float,
    y: Float,
): Boolean =
    x >= layout.left() &&
        x < layout.right() &&
        y >= layout.top() &&
        y < layout.bottom()

/**
 * [PageKey] hit test: a point outside the bounds misses. When the corner radii
 * fit, each corner is checked against its ellipse; otherwise the rounded shape
 * is turned into a path and tested through [pointHitsPath].
 */
internal fun hitsPageKey(
    pageKey: PageKey,
    x: Float,
    y: Float,
    lazyResult: PathTransform?,
    lazyPath: PathTransform?,
): Boolean {
    val rect = pageKey.bounds()
    val r = rect.left()
    if (x < r ||
        x >= rect.right() ||
        y < rect.top() ||
        y >= rect.bottom()
    ) return false

    // Radii overlap: fall back to the path test.
    if (!isInsideBounds(rect)) {
        val path = lazyPath ?: PathUtilsKt2.newPathWrapper()
        path.addRoundRect(rect)
        return pointHitsPath(path, x, y, lazyResult, lazyPath)
    }

    val topLeftX = rect.left() + Float.fromBits((rect.firstCorner() shr 32).toInt())
    val topLeftY = rect.top() + Float.fromBits((rect.firstCorner() and 0xffffffffL).toInt())
    val topRightX = rect.right() - Float.fromBits((rect.secondCorner() shr 32).toInt())
    val topRightY = rect.top() + Float.fromBits((rect.secondCorner() and 0xffffffffL).toInt())
    val bottomRightX = rect.right() - Float.fromBits((rect.fourthCorner() shr 32).toInt())
    val bottomRightY = rect.bottom() - Float.fromBits((rect.fourthCorner() and 0xffffffffL).toInt())
    val bottomLeftY = rect.bottom() - Float.fromBits((rect.thirdCorner() and 0xffffffffL).toInt())
    val bottomLeftX = rect.left() + Float.fromBits((rect.thirdCorner() shr 32).toInt())

    // Inside a corner's box only the corner ellipse counts.
    if (x < topLeftX && y < topLeftY) {
        return isInsideEllipse(x, y, rect.firstCorner(), topLeftX, topLeftY)
    }
    if (x < bottomLeftX && y > bottomLeftY) {
        return isInsideEllipse(x, y, rect.thirdCorner(), bottomLeftX, bottomLeftY)
    }
    if (x > topRightX && y < topRightY) {
        return isInsideEllipse(x, y, rect.secondCorner(), topRightX, topRightY)
    }
    if (x > bottomRightX && y > bottomRightY) {
        return isInsideEllipse(x, y, rect.fourthCorner(), bottomRightX, bottomRightY)
    }
    return true
}
