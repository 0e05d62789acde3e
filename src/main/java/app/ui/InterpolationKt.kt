/*
 * Builds and blends PointList values. Both builders run the caller's block on a fresh Bounds2 and
 * then build it, with or without bottom padding. lerpList blends two lists entry by entry.
 */
package app.ui

fun buildSpecWithOffset(x: Float, y: Float, screenHeight: Int, bottomPadding: Float, builder: DrawScopeBuilder.() -> Unit): PointList {
    val scopeBuilder = Bounds2()
    scopeBuilder.builder()
    return scopeBuilder.buildWithOffset(x, y, screenHeight, bottomPadding)
}

fun lerpList(start: PointList, stop: PointList, fraction: Float): PointList {
    // Indices come from start, so stop needs at least start.size() entries.
    return PointList((0 until start.size()).map { lerpPaddingValues(start[it], stop[it], fraction) })
}

fun buildSpec(x: Float, y: Float, screenHeight: Int, builder: DrawScopeBuilder.() -> Unit): PointList {
    val scopeBuilder = Bounds2()
    scopeBuilder.builder()
    return scopeBuilder.build(x, y, screenHeight)
}

fun emptyPointList(): PointList = PointList.empty()

/**
 * x, y, z and v are lerped, while flag5, flag7 and w switch at the midpoint. For example, 0.49
 * keeps start's values and 0.5 takes stop's.
 */
fun lerpPaddingValues(start: PaddingValues, stop: PaddingValues, fraction: Float): PaddingValues {
    return PaddingValues(
        x = MathUtils.lerp(start.x, stop.x, fraction),
        y = MathUtils.lerp(start.y, stop.y, fraction),
        z = MathUtils.lerp(start.z, stop.z, fraction),
        flag5 = if (fraction < 0.5f) start.flag5 else stop.flag5,
        flag7 = if (fraction < 0.5f) start.flag7 else stop.flag7,
        w = if (fraction < 0.5f) start.w else stop.w,
        v = MathUtils.lerp(start.v, stop.v, fraction)
    )
}
