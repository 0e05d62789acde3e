/*
 * Top-level forwarders to PointDrawing.draw and drawTagged, emitted in a class named
 * TimelineHelpers for Java callers.
 */
@file:JvmName("TimelineHelpers")

package app.ui

fun drawPoint(outer: PointDrawing, inner: TypedValue4, d: Float, e: Float, g: Int, h: Any?) {
    PointDrawing.draw(outer, inner, d, e, g, h)
}

fun drawTagged(outer: PointDrawing, inner: TaggedValue2, d: Float, e: Float, g: Int, h: Any?) {
    PointDrawing.drawTagged(outer, inner, d, e, g, h)
}
