/*
 * Arithmetic and conversion helpers for Android Point and PointF, exposed to Java under the
 * PointUtilsKt class name. Each operator returns a new point and leaves its operands unchanged;
 * plus and minus copy the receiver and then offset the copy.
 */
@file:JvmName("PointUtilsKt")

package app.ui

import android.graphics.Point
import android.graphics.PointF

public fun toPointF(point: Point): PointF {
   return PointF(point)
}

public fun getY(point: Point): Int {
   return point.y
}

public operator fun Point.minus(other: Point): Point {
   val result: Point = Point(x, y)
   result.offset(-other.x, -other.y)
   return result
}

public fun getX(point: Point): Int {
   return point.x
}

public fun toPoint(pointF: PointF): Point {
   // Truncates toward zero, so (1.9f, -1.9f) becomes (1, -1).
   return Point(pointF.x.toInt(), pointF.y.toInt())
}

public operator fun Point.times(scale: Float): Point {
   // Rounds each scaled coordinate half up, so (3, 5) times 0.5f gives (2, 3).
   return Point(Math.round(x * scale), Math.round(y * scale))
}

public operator fun Point.unaryMinus(): Point {
   return Point(-x, -y)
}

public operator fun Point.plus(other: Point): Point {
   val result: Point = Point(x, y)
   result.offset(other.x, other.y)
   return result
}

public operator fun Point.div(scale: Float): Point {
   // Dividing by 0f turns nonzero coordinates into Int.MAX_VALUE or Int.MIN_VALUE after rounding,
   // and a 0 coordinate (NaN) into 0.
   return Point(Math.round(x / scale), Math.round(y / scale))
}

public operator fun PointF.minus(other: PointF): PointF {
   val result: PointF = PointF(x, y)
   result.offset(-other.x, -other.y)
   return result
}

public operator fun PointF.unaryMinus(): PointF {
   return PointF(-x, -y)
}

public operator fun PointF.times(scale: Float): PointF {
   return PointF(x * scale, y * scale)
}

public fun getPointFX(pointF: PointF): Float {
   return pointF.x
}

public fun getPointFY(pointF: PointF): Float {
   return pointF.y
}

public operator fun PointF.div(scale: Float): PointF {
   return PointF(x / scale, y / scale)
}

public operator fun PointF.plus(other: PointF): PointF {
   val result: PointF = PointF(x, y)
   result.offset(other.x, other.y)
   return result
}

/**
 * Shifts both coordinates by the same scalar, so (4, 7) minus 2 is (2, 5).
 */
public operator fun Point.minus(b: Int): Point {
   val result: Point = Point(x, y)
   val negated: Int = -b
   result.offset(negated, negated)
   return result
}

public operator fun Point.plus(b: Int): Point {
   val result: Point = Point(x, y)
   result.offset(b, b)
   return result
}

public operator fun PointF.plus(b: Float): PointF {
   val result: PointF = PointF(x, y)
   result.offset(b, b)
   return result
}

public operator fun PointF.minus(b: Float): PointF {
   val result: PointF = PointF(x, y)
   val negated: Float = -b
   result.offset(negated, negated)
   return result
}
