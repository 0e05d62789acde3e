/*
 * Turns a list of path nodes into calls on a Canvas2 and approximates elliptical arcs with cubic
 * Béziers. drawPathDefault walks the nodes in order and keeps the current point, the last control
 * point and the subpath start in locals. It hands arc nodes to arcTo, which maps the endpoints
 * into a unit-circle frame, solves for the center and sweep, and passes them to arcSegments to
 * emit one cubicTo per slice. No state is kept between calls.
 */
package app.ui

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * A zero-length array has no elements to change, so one instance can be handed out instead of
 * allocating new empty arrays.
 */
@JvmField
val EmptyFloats = FloatArray(0)

inline fun getEmptyFloats(): FloatArray = EmptyFloats

/**
 * For example, 90.0 gives PI / 2 and 180.0 gives PI.
 */
inline fun degToRad(degrees: Double): Double = degrees / 180.0 * PI

// Approximates an elliptical arc with cubic Bézier segments, each spanning at most a quarter turn.
fun arcSegments(
    canvas: Canvas2,
    centerX: Double,
    centerY: Double,
    radiusX: Double,
    radiusY: Double,
    startX: Double,
    startY: Double,
    startAngle: Double,
    startAngle1: Double,
    sweep: Double
) {
    // The sweep is cut into eighth turns, rounded up, so each slice spans at most PI / 4. A sweep
    // of PI gives 4 slices and a sweep of 1.0 gives ceil(1.27) = 2. A zero sweep gives 0 slices,
    // so nothing is drawn.
    val segmentCount = ceil(abs(sweep * 4.0 / PI)).toInt()
    var currentX = startX
    var currentY = startY
    // Here startAngle carries the ellipse rotation (arcTo passes phi), while startAngle1 is the
    // parametric angle where the arc begins.
    val cosAngle = cos(startAngle)
    val sinAngle = sin(startAngle)
    var currentAngle = startAngle1
    val currentCos = cos(currentAngle)
    val currentSin = sin(currentAngle)
    // t1 to t4 are radius-times-rotation products shared by the point and derivative formulas
    // below, so they are computed once outside the loop.
    val t1 = -radiusX * cosAngle
    val t2 = radiusY * sinAngle
    val t3 = -radiusX * sinAngle
    val t4 = radiusY * cosAngle
    // Derivative of the ellipse at the start of the current segment
    var derivX = t1 * currentSin - t2 * currentCos
    var derivY = currentCos * t4 + currentSin * t3

    // This is negative for a negative sweep, and then the loop steps the parametric angle
    // backwards.
    val segmentSize = sweep / segmentCount
    for (i in 0 until segmentCount) {
        val newAngle = currentAngle + segmentSize
        val sinNew = sin(newAngle)
        val cosNew = cos(newAngle)
        val x0New = radiusX * cosAngle * cosNew + centerX - t2 * sinNew
        val y0New = t4 * sinNew + (radiusX * sinAngle * cosNew + centerY)
        // The derivative at the slice end is used for the second control point and is carried
        // forward as the next slice's start derivative.
        val t6 = t1 * sinNew - t2 * cosNew
        val t7 = cosNew * t4 + sinNew * t3
        val delta = newAngle - currentAngle
        val tanDelta2 = tan(delta / 2.0)
        val ang = sin(delta)
        // This is the distance factor for placing control points along the tangents. For delta =
        // PI / 4 it is (sqrt(4.5147) - 1) * 0.7071 / 3 ≈ 0.2651. Its sign follows delta, so
        // control points point in the direction of travel.
        val magnitude = (sqrt(3.0 * tanDelta2 * tanDelta2 + 4.0) - 1.0) * ang / 3.0

        canvas.cubicTo(
            (derivX * magnitude + currentX).toFloat(),
            (derivY * magnitude + currentY).toFloat(),
            (x0New - magnitude * t6).toFloat(),
            (y0New - magnitude * t7).toFloat(),
            x0New.toFloat(),
            y0New.toFloat()
        )

        // Carrying the end point and end derivative forward makes consecutive cubics share a
        // tangent, and the first slice starts exactly at startX, startY.
        currentX = x0New
        currentY = y0New
        currentAngle = newAngle
        derivY = t7
        derivX = t6
    }
}

// Converts an endpoint-parameterized arc to its center form and draws it.
fun arcTo(
    canvas: Canvas2,
    currentX: Double,
    currentY: Double,
    destX: Double,
    destY: Double,
    radiusX: Double,
    radiusY: Double,
    xAxisRotation: Double,
    largeArc: Boolean,
    sweep: Boolean
) {
    val phi = xAxisRotation / 180.0 * PI
    val cosPhi = cos(phi)
    val sinPhi = sin(phi)

    // Rotating both endpoints by -phi and dividing by the radii maps the ellipse onto a unit
    // circle, where the center follows from plain circle geometry.
    val x1Tilde = (cosPhi * currentX + sinPhi * currentY) / radiusX
    val y1Tilde = (cosPhi * currentY - sinPhi * currentX) / radiusY
    val x2Tilde = (cosPhi * destX + sinPhi * destY) / radiusX
    val y2Tilde = (cosPhi * destY - sinPhi * destX) / radiusY

    var dx = x1Tilde - x2Tilde
    var dy = y1Tilde - y2Tilde

    val midX = (x1Tilde + x2Tilde) / 2.0
    val midY = (y1Tilde + y2Tilde) / 2.0
    var distanceSq = dx * dx + dy * dy
    // Endpoints that coincide in the scaled frame produce no drawing.
    if (distanceSq == 0.0) return

    // For a unit circle and a chord of length d, the midpoint-to-center distance divided by d is
    // sqrt(1/d^2 - 1/4). This value is negative only when d > 2, meaning the chord is longer than
    // the diameter.
    val factor = (1.0 / distanceSq) - 0.25
    if (factor < 0.0) {
        // Radii are too small to reach the end point: scale them up and retry
        val scale = (sqrt(distanceSq) / 1.99999).toFloat().toDouble()
        arcTo(
            canvas,
            currentX,
            currentY,
            destX,
            destY,
            radiusX * scale,
            radiusY * scale,
            xAxisRotation,
            largeArc,
            sweep
        )
    } else {
        val factorSqrt = sqrt(factor)
        // (sx, sy) is the chord direction scaled to the midpoint-to-center distance. Swapping its
        // components with one sign flip gives the perpendicular offset to the center.
        val sx = factorSqrt * dx
        val sy = factorSqrt * dy
        var cxTilde: Double
        var cyTilde: Double
        // The two candidate centers mirror each other across the chord. Matching flags pick one
        // side and differing flags pick the other.
        if (largeArc == sweep) {
            cxTilde = midX - sy
            cyTilde = midY + sx
        } else {
            cxTilde = midX + sy
            cyTilde = midY - sx
        }

        val startAngle = atan2(y1Tilde - cyTilde, x1Tilde - cxTilde)
        val endAngle = atan2(y2Tilde - cyTilde, x2Tilde - cxTilde)
        var sweepAngle = endAngle - startAngle

        // The sweep direction must follow the sweep flag. If the raw difference has the wrong
        // sign, the arc goes round the other way: for example, 0 to PI/2 with sweep false gives
        // PI/2 - 2*PI = -3*PI/2.
        if (sweep != (sweepAngle >= 0.0)) {
            if (sweepAngle > 0.0) sweepAngle -= 2.0 * PI else sweepAngle += 2.0 * PI
        }

        // Multiplying by the radii and rotating by +phi undoes the earlier transform and puts the
        // center in the caller's coordinates.
        val icx = cxTilde * radiusX
        val icy = cyTilde * radiusY
        val oldX = (icx * cosPhi - icy * sinPhi)
        val oldY = (icx * sinPhi + icy * cosPhi)
        arcSegments(
            canvas,
            oldX,
            oldY,
            radiusX,
            radiusY,
            currentX,
            currentY,
            phi,
            startAngle,
            sweepAngle
        )
    }
}

// Replays the path nodes onto [writer], tracking the current point, the last control point
// and the start of the current subpath.
fun drawPathDefault(
    pathData: List<BaseAttributes>,
    writer: Canvas2 = PathUtilsKt2.newPathWrapper()
): Canvas2 {
    val oldSaveCount = writer.getSaveCount()
    writer.resetPath()
    writer.restoreTo(oldSaveCount)

    // current is the previous node, consulted by the smooth cases; on the first pass it is the
    // first node itself. An empty list skips the loop, and the cleared writer is returned.
    var current: BaseAttributes =
        if (pathData.isEmpty()) {
            DefaultScope.DEFAULT
        } else {
            pathData[0]
        }

    val vectorPathWrapper = writer
    // cx, cy hold the last control point in absolute coordinates, x, y the current point, and
    // startX, startY the subpath start; all of them begin at the origin.
    var cx = 0f
    var cy = 0f
    var x = 0f
    var y = 0f
    var startX = 0f
    var startY = 0f

    val size = pathData.size
    for (index in 0 until size) {
        val same = pathData[index]
        when {
            // Closing returns both the current point and the stored control point to the subpath
            // start.
            same is DefaultScope -> {
                vectorPathWrapper.close()
                cx = startX
                x = cx
                cy = startY
                y = cy
            }
            // The offsets are added to the current point, which then becomes the new subpath
            // start.
            same is Point2F2 -> {
                x += same.getXAlt()
                y += same.getY()
                vectorPathWrapper.relativeMoveTo(same.getXAlt(), same.getY())
                startX = x
                startY = y
            }
            same is MoveTo -> {
                x = same.getX()
                y = same.getY()
                vectorPathWrapper.moveTo(same.getX(), same.getY())
                startX = x
                startY = y
            }
            // Point2 nodes skip this block and are drawn by the final branch as relative lines. A
            // node matching none of the types below draws nothing but still becomes current.
            same !is Point2 -> {
                if (same is Point2F) {
                    vectorPathWrapper.lineTo(same.getX(), same.getY())
                    x = same.getX()
                    y = same.getY()
                } else if (same is RelativeHorizontalLineTo) {
                    vectorPathWrapper.relativeLineTo(same.getDx(), 0f)
                    x += same.getDx()
                } else if (same is HorizontalLineTo) {
                    vectorPathWrapper.lineTo(same.getX(), y)
                    x = same.getX()
                } else if (same is VerticalLineTo) {
                    vectorPathWrapper.lineTo(x, same.getY())
                    y = same.getY()
                } else if (same is RelativeVerticalLineTo) {
                    vectorPathWrapper.relativeLineTo(0f, same.getDy())
                    y += same.getDy()
                } else if (same is RelativeCurveTo) {
                    vectorPathWrapper.relativeCubicTo(same.getX1(), same.getY1(), same.getX2(), same.getY2(), same.getX3(), same.getY3())
                    // The second control point is made absolute from the current point before it
                    // advances, so cx, cy must be set before x, y move.
                    cx = x + same.getX2()
                    cy = y + same.getY2()
                    x += same.getX3()
                    y += same.getY3()
                } else if (same is CurveTo) {
                    vectorPathWrapper.cubicTo(same.getX1(), same.getY1(), same.getX2(), same.getY2(), same.getX3(), same.getY3())
                    cx = same.getX2()
                    cy = same.getY2()
                    x = same.getX3()
                    y = same.getY3()
                } else if (same !is RelativeSmoothCurveTo) {
                    if (same is SmoothCurveTo) {
                        // Reflect the previous control point about the current point
                        if (current.isCurve()) {
                            // For example, current point (10, 10) and previous control (6, 8) give
                            // a first control of (14, 12). If the previous node is not a curve,
                            // the first control is the current point itself.
                            x = 2f * x - cx
                            y = 2f * y - cy
                        }
                        vectorPathWrapper.cubicTo(x, y, same.getX1(), same.getY1(), same.getX2(), same.getY2())
                        cx = same.getX1()
                        cy = same.getY1()
                        x = same.getX2()
                        y = same.getY2()
                    } else if (same is RelativeQuadraticSegment) {
                        vectorPathWrapper.relativeQuadTo(same.getX1(), same.getY1(), same.getX2(), same.getY2())
                        cx = x + same.getX1()
                        cy = y + same.getY1()
                        x += same.getX2()
                        y += same.getY2()
                    } else if (same is QuadTo) {
                        vectorPathWrapper.quadTo(same.getX1(), same.getY1(), same.getX2(), same.getY2())
                        cx = same.getX1()
                        cy = same.getY1()
                        x = same.getX2()
                        y = same.getY2()
                    } else if (same is RelativeSmoothQuadTo) {
                        val cxAlt: Float
                        val cyAlt: Float
                        if (current.isQuad()) {
                            // 2x - cx measured from x is x - cx, which gives the reflection in
                            // relative form. With no preceding quad the offset is zero, so the
                            // control sits on the current point.
                            cxAlt = x - cx
                            cyAlt = y - cy
                        } else {
                            cxAlt = 0f
                            cyAlt = 0f
                        }
                        vectorPathWrapper.relativeQuadTo(cxAlt, cyAlt, same.getX(), same.getY())
                        cx = x + cxAlt
                        cy = y + cyAlt
                        x += same.getX()
                        y += same.getY()
                    } else if (same is SmoothQuadTo) {
                        // Reflect the previous control point about the current point
                        if (current.isQuad()) {
                            x = 2f * x - cx
                            y = 2f * y - cy
                        }
                        vectorPathWrapper.quadTo(x, y, same.getX(), same.getY())
                        // The reflected control is stored, so a chain of smooth quads keeps
                        // reflecting from it.
                        cx = x
                        cy = y
                        x = same.getX()
                        y = same.getY()
                    } else if (same is RelativeArcTo) {
                        // cx, cy first hold the arc's absolute end point, so after an arc the
                        // stored control point equals the new current point.
                        cx = same.getDx() + x
                        cy = same.getDy() + y
                        arcTo(
                            vectorPathWrapper,
                            x.toDouble(),
                            y.toDouble(),
                            cx.toDouble(),
                            cy.toDouble(),
                            same.getRx().toDouble(),
                            same.getRy().toDouble(),
                            same.getAngle().toDouble(),
                            same.getLargeArc(),
                            same.getSweep()
                        )
                        x = cx
                        y = cy
                    } else if (same is ArcRelative) {
                        // ArcRelative's getX and getY go to arcTo unchanged as the absolute end
                        // point.
                        arcTo(
                            vectorPathWrapper,
                            x.toDouble(),
                            y.toDouble(),
                            same.getX().toDouble(),
                            same.getY().toDouble(),
                            same.getRx().toDouble(),
                            same.getRy().toDouble(),
                            same.getAngle().toDouble(),
                            same.getLargeArc(),
                            same.getSweep()
                        )
                        cx = same.getX()
                        cy = same.getY()
                        x = cx
                        y = cy
                    }
                } else {
                    val cxAlt: Float
                    val cyAlt: Float
                    if (current.isCurve()) {
                        // x - cx is the reflected first control relative to the current point, or
                        // zero when the previous node is not a curve.
                        cxAlt = x - cx
                        cyAlt = y - cy
                    } else {
                        cxAlt = 0f
                        cyAlt = 0f
                    }
                    vectorPathWrapper.relativeCubicTo(
                        cxAlt,
                        cyAlt,
                        same.getX1(),
                        same.getY1(),
                        same.getX2(),
                        same.getY2()
                    )
                    cx = x + same.getX1()
                    cy = y + same.getY1()
                    x += same.getX2()
                    y += same.getY2()
                }
            }
            else -> {
                vectorPathWrapper.relativeLineTo(same.getX(), same.getY())
                x += same.getX()
                y += same.getY()
            }
        }
        // Recording this node lets the next smooth node decide whether to reflect.
        current = same
    }
    // Returns the writer that was passed in, or the one made by the default argument, now holding
    // the whole path.
    return vectorPathWrapper
}
