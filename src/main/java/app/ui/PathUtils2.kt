/*
 * Works on a GraphicsPath through its pathIterator, whose segment arrays repeat the current point
 * in slots 0 and 1 before the segment's own points. Each function reads verbs into its own
 * eight-float buffer. computeWinding sums one signed term per segment of the first contour.
 * splitIntoContours copies each contour into a fresh path from PathUtilsKt2.newPathWrapper.
 * reverse stores every segment, sized by floatCount, and then replays them last to first.
 */
package app.ui

import kotlin.math.abs

/**
 * Only the first contour counts, because a second MOVE ends the walk. Every segment reaches
 * signedDoubleTriangle as four cubic-style points, and the results are summed. A sum of zero, as
 * for an empty path, gives ccw.
 */
fun GraphicsPath.computeWinding(): Options4 {
    val validity = pathIterator()
    val points = FloatArray(8)
    var next = validity.next(points)
    var isFirst = true
    // start point of the measured contour
    var nx = 0f
    var ny = 0f
    // current point
    var prevX = 0f
    var prevY = 0f
    var sum = 0f

    loop@ while (true) {
        when (next) {
            PathVerb.MOVE -> {
                // only the first contour is measured
                if (!isFirst) break@loop
                nx = points[0]
                ny = points[1]
                isFirst = false
            }

            PathVerb.LINE -> {
                val startX = points[0]
                val startY = points[1]
                prevX = points[2]
                prevY = points[3]
                // A line passes each endpoint twice, so it acts as a cubic whose control points
                // sit on its ends.
                sum += signedDoubleTriangle(startX, startY, startX, startY, prevX, prevY, prevX, prevY)
            }

            PathVerb.QUAD -> {
                val startX = points[0]
                val startY = points[1]
                val cx = points[2]
                val cy = points[3]
                prevX = points[4]
                prevY = points[5]
                // The quad's control point is blended toward each end with weight 0.6666667f to
                // supply the two inner cubic points.
                sum += signedDoubleTriangle(
                    startX, startY,
                    Interpolation.blend(cx, startX, 0.6666667f, startX),
                    Interpolation.blend(cy, startY, 0.6666667f, startY),
                    Interpolation.blend(cx, prevX, 0.6666667f, prevX),
                    Interpolation.blend(cy, prevY, 0.6666667f, prevY),
                    prevX, prevY
                )
            }

            PathVerb.CONIC -> continue@loop

            PathVerb.CUBIC -> {
                sum += signedDoubleTriangle(
                    points[0], points[1], points[2], points[3],
                    points[4], points[5], points[6], points[7]
                )
                prevX = points[6]
                prevY = points[7]
            }

            PathVerb.CLOSE -> {
                val epsilon = 1.05e-06f
                // The implicit closing segment is added only when the current point is more than
                // epsilon from the start in x or y. With the start at (0,0), ending at (0,1) adds
                // a segment, while ending at (0,0.000001) does not.
                if (!(abs(prevX - nx) < epsilon && abs(prevY - ny) < epsilon)) {
                    sum += signedDoubleTriangle(prevX, prevY, prevX, prevY, nx, ny, nx, ny)
                    prevX = nx
                    prevY = ny
                }
            }

            PathVerb.DONE -> break@loop
        }

        next = validity.next(points)
    }

    return if (sum >= 0f) Options4.ccw else Options4.cw
}

/**
 * These are the floats reverse keeps when it copies the eight-float buffer. The counts include the
 * repeated start point, so a LINE copy is [x0, y0, x1, y1].
 */
fun PathVerb.floatCount(): Int {
    return when (this) {
        PathVerb.MOVE -> 2
        PathVerb.LINE -> 4
        PathVerb.QUAD -> 6
        PathVerb.CONIC -> 8
        PathVerb.CUBIC -> 8
        PathVerb.CLOSE -> 0
        PathVerb.DONE -> 0
    }
}

/**
 * Appends each contour as a new path to dest, which is also returned. A path is pushed only after
 * a line, quad or cubic, and CLOSE alone does not count. So moves with nothing drawn between them
 * pile into the same output path instead of yielding empty ones.
 */
fun GraphicsPath.splitIntoContours(dest: MutableList<GraphicsPath> = mutableListOf()): MutableList<GraphicsPath> {
    var hasMove = false
    var hasDrawing = false
    var out = PathUtilsKt2.newPathWrapper()
    val validity = pathIterator()
    val points = FloatArray(8)
    var next = validity.next(points)

    while (next != PathVerb.DONE) {
        when (next) {
            PathVerb.MOVE -> {
                if (hasMove && hasDrawing) {
                    dest += out
                    out = PathUtilsKt2.newPathWrapper()
                }
                out.moveTo(points[0], points[1])
                hasMove = true
                hasDrawing = false
            }

            PathVerb.LINE -> {
                // Drawing verbs read from index 2 because slots 0 and 1 hold the current point.
                out.lineTo(points[2], points[3])
                hasDrawing = true
            }

            PathVerb.QUAD -> {
                out.quadTo(points[2], points[3], points[4], points[5])
                hasDrawing = true
            }

            PathVerb.CUBIC -> {
                out.cubicTo(points[2], points[3], points[4], points[5], points[6], points[7])
                hasDrawing = true
            }

            PathVerb.CONIC, PathVerb.DONE -> continue

            PathVerb.CLOSE -> {
                out.close()
            }
        }
        next = validity.next(points)
    }

    // Flushes the last contour, since no later MOVE pushed it.
    if (hasMove && hasDrawing) dest += out

    return dest
}

/**
 * Writes into out, by default a new path, and returns it; an empty path leaves out untouched. For
 * example, M(0,0) L(1,0) L(1,1) Z becomes moveTo(1,1), lineTo(1,0), lineTo(0,0), close.
 */
fun GraphicsPath.reverse(out: GraphicsPath = PathUtilsKt2.newPathWrapper()): GraphicsPath {
    // Collect the path verbs and their points, then replay them backwards
    var guard2 = false
    var guard1 = true
    val validity = pathIterator()
    val segmentCount = validity.segmentCount(false)

    val verbs = ArrayList<PathVerb>(segmentCount)
    val pointsFwd = ArrayList<FloatArray>(segmentCount)
    val tmp = FloatArray(8)

    var next = validity.next(tmp)
    while (next != PathVerb.DONE) {
        verbs += next
        if (next != PathVerb.CLOSE) {
            // CLOSE stores no points, so pointsFwd can be shorter than verbs and is indexed by
            // pointIndex, not i.
            pointsFwd += tmp.copyOf(next.floatCount())
        }
        next = validity.next(tmp)
    }

    // pointIndex starts one past the last entry. The guard1 branch steps back before reading,
    // which also skips the entry of a MOVE just passed, while drawn segments step back after
    // drawing.
    var pointIndex = pointsFwd.size

    for (i in verbs.indices.reversed()) {
        val pts: FloatArray
        // guard1 is true at the start and after each MOVE. The segment to be replayed next
        // supplies its end point as the new subpath start. When the current verb is a CLOSE,
        // pointIndex stays on that segment, so it is drawn on the next pass.
        if (guard1) {
            pointIndex--
            pts = pointsFwd[pointIndex]
            val idx = pts.lastIndex
            // start fresh subpath at original end point
            out.moveTo(pts[idx - 1], pts[idx])
            guard1 = false
        } else {
            pts = pointsFwd[pointIndex]
        }

        when (verbs[i]) {
            PathVerb.MOVE -> {
                if (guard2) {
                    // previous contour was closed, so close the reversed one too
                    out.close()
                    guard2 = false
                }
                // next reversed contour starts with a new moveTo
                guard1 = true
                continue
            }

            PathVerb.CLOSE -> {
                // defer until MOVE encountered (end of original contour)
                guard2 = true
                continue
            }

            // Each segment is drawn back to its own start point at pts[0], pts[1].
            PathVerb.LINE -> out.lineTo(pts[0], pts[1])

            PathVerb.QUAD -> out.quadTo(pts[2], pts[3], pts[0], pts[1])

            // The control points swap order: second control, then first, then the start point.
            PathVerb.CUBIC -> out.cubicTo(pts[4], pts[5], pts[2], pts[3], pts[0], pts[1])

            else -> continue
        }
        pointIndex--
    }

    // Closes a contour whose CLOSE had no MOVE before it.
    if (guard2) out.close()

    return out
}
