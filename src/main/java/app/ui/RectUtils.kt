/*
 * Provides stateless geometry helpers over the Android graphics types. They cover edge getters,
 * point containment, conversions between Rect, RectF and Region, and offset, scale, intersect,
 * union and region operations. Every helper except transformRect leaves its arguments unchanged
 * and works on a copy or a new object. Float rects become integer ones through roundOut, which
 * widens them to enclosing integer bounds. As a result, conversions and RectF region operations
 * can cover slightly more area than the floats did.
 */
package app.ui

import android.graphics.Matrix
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region

object RectUtils {
    @JvmStatic
    fun toRegion(rect: Rect): Region {
        return Region(rect)
    }

    @JvmStatic
    fun toRegion(rect: RectF): Region {
        val r = Rect()
        // roundOut floors left and top and takes the ceiling of right and bottom: (0.2, 0.5, 3.1,
        // 4.0) becomes (0, 0, 4, 4).
        rect.roundOut(r)
        return Region(r)
    }

    // Rect
    @JvmStatic
    fun getTop(rect: Rect): Int {
        return rect.top
    }

    @JvmStatic
    fun getLeft(rect: Rect): Int {
        return rect.left
    }

    @JvmStatic
    fun getRight(rect: Rect): Int {
        return rect.right
    }

    @JvmStatic
    fun getBottom(rect: Rect): Int {
        return rect.bottom
    }

    @JvmStatic
    fun containsPoint(rect: Rect, point: Point): Boolean {
        // Rect.contains is half-open: left and top are inside while right and bottom are not. So
        // (0, 0, 10, 10) contains (0, 0) but not (10, 5), and an empty rect contains nothing.
        return rect.contains(point.x, point.y)
    }

    // RectF
    @JvmStatic
    fun getTop(rect: RectF): Float {
        return rect.top
    }

    @JvmStatic
    fun getLeft(rect: RectF): Float {
        return rect.left
    }

    @JvmStatic
    fun getRight(rect: RectF): Float {
        return rect.right
    }

    @JvmStatic
    fun getBottom(rect: RectF): Float {
        return rect.bottom
    }

    @JvmStatic
    fun containsPoint(rect: RectF, point: PointF): Boolean {
        // Applies the same half-open rule in floats, so a point exactly on the right or bottom
        // edge is outside.
        return rect.contains(point.x, point.y)
    }

    @JvmStatic
    fun toRectF(rect: Rect): RectF {
        return RectF(rect)
    }

    @JvmStatic
    fun toRect(rect: RectF): Rect {
        val r = Rect()
        rect.roundOut(r)
        return r
    }

    @JvmStatic
    fun offsetRect(rect: Rect, value: Int): Rect {
        val copy = Rect(rect)
        copy.offset(value, value)
        return copy
    }

    @JvmStatic
    fun offsetRect(rect: Rect, point: Point): Rect {
        val copy = Rect(rect)
        copy.offset(point.x, point.y)
        return copy
    }

    @JvmStatic
    fun offsetRect(rect: RectF, value: Float): RectF {
        val copy = RectF(rect)
        copy.offset(value, value)
        return copy
    }

    @JvmStatic
    fun offsetRect(rect: RectF, point: PointF): RectF {
        val copy = RectF(rect)
        copy.offset(point.x, point.y)
        return copy
    }

    @JvmStatic
    fun scaleRect(rect: Rect, value: Int): Rect {
        // Scales each edge about the origin, not the centre: (1, 1, 3, 3) times 2 gives (2, 2, 6,
        // 6). A negative factor puts left past right and leaves an empty rect.
        val copy = Rect(rect)
        copy.top *= value
        copy.left *= value
        copy.right *= value
        copy.bottom *= value
        return copy
    }

    @JvmStatic
    fun scaleRect(rect: RectF, value: Float): RectF {
        val copy = RectF(rect)
        copy.top *= value
        copy.left *= value
        copy.right *= value
        copy.bottom *= value
        return copy
    }

    @JvmStatic
    fun scaleRect(rect: RectF, value: Int): RectF {
        // Widens the Int factor and delegates to the float overload.
        return scaleRect(rect, value.toFloat())
    }

    @JvmStatic
    fun transformRect(rect: RectF, matrix: Matrix): RectF {
        // mapRect overwrites the passed RectF in place, and the same object is returned. Under
        // rotation it becomes the bounding box of the mapped corners.
        matrix.mapRect(rect)
        return rect
    }

    @JvmStatic
    fun negateOffsetRect(rect: Rect, point: Point): Rect {
        // Moves the copy by the negated point, undoing offsetRect with the same point.
        val copy = Rect(rect)
        copy.offset(-point.x, -point.y)
        return copy
    }

    @JvmStatic
    fun negateOffsetRect(rect: RectF, point: PointF): RectF {
        val copy = RectF(rect)
        copy.offset(-point.x, -point.y)
        return copy
    }

    @JvmStatic
    fun insetRect(rect: Rect, value: Int): Rect {
        val copy = Rect(rect)
        copy.offset(-value, -value)
        return copy
    }

    @JvmStatic
    fun insetRect(rect: RectF, value: Float): RectF {
        val copy = RectF(rect)
        copy.offset(-value, -value)
        return copy
    }

    @JvmStatic
    fun intersectRects(a: Rect, b: Rect): Rect {
        val result = Rect(a)
        // Rect.intersect writes only when the two rects overlap; otherwise its false result is
        // dropped and the copy still equals a.
        result.intersect(b)
        return result
    }

    @JvmStatic
    fun intersectRects(a: RectF, b: RectF): RectF {
        val result = RectF(a)
        result.intersect(b)
        return result
    }

    @JvmStatic
    fun unionRects(a: Rect, b: Rect): Rect {
        val result = Rect(a)
        // If b is empty nothing changes, and if a is empty the result becomes b. Otherwise the
        // result is the smallest rect enclosing both.
        result.union(b)
        return result
    }

    @JvmStatic
    fun joinRects(a: Rect, b: Rect): Rect {
        // Performs the same union computation as unionRects.
        val result = Rect(a)
        result.union(b)
        return result
    }

    @JvmStatic
    fun unionRects(a: RectF, b: RectF): RectF {
        val result = RectF(a)
        result.union(b)
        return result
    }

    @JvmStatic
    fun joinRects(a: RectF, b: RectF): RectF {
        val result = RectF(a)
        result.union(b)
        return result
    }

    // Region

    @JvmStatic
    fun xorRegion(a: Rect, b: Rect): Region {
        val region = toRegion(a)
        // Keeps the area inside exactly one of the two rects. The overlap is removed, so the
        // Region is generally not a single rectangle.
        region.op(b, Region.Op.XOR)
        return region
    }

    @JvmStatic
    fun subtractRegion(a: Rect, b: Rect): Region {
        val region = toRegion(a)
        // DIFFERENCE keeps the part of a that lies outside b; if b covers a, the region is empty.
        region.op(b, Region.Op.DIFFERENCE)
        return region
    }

    @JvmStatic
    fun xorRegion(a: RectF, b: RectF): Region {
        // Both float rects are rounded out before the operation, so an edge falling inside a pixel
        // counts that whole pixel as covered.
        val rA = Rect()
        a.roundOut(rA)
        val region = toRegion(rA)

        val rB = Rect()
        b.roundOut(rB)
        region.op(rB, Region.Op.XOR)
        return region
    }

    @JvmStatic
    fun subtractRegion(a: RectF, b: RectF): Region {
        val rA = Rect()
        a.roundOut(rA)
        val region = toRegion(rA)

        // Rounding b outward removes slightly more of a than the float b covers: (0, 0, 10, 10)
        // minus (5.5, 0, 10, 10) keeps (0, 0, 5, 10).
        val rB = Rect()
        b.roundOut(rB)
        region.op(rB, Region.Op.DIFFERENCE)
        return region
    }
}
