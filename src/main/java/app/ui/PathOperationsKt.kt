/*
 * Extension functions on android.graphics.Path that combine two paths with Path.op and return a
 * new Path. union and unionWith do the same thing. toBezierSegments passes the tolerance, 0.5 by
 * default, to PathSegments.
 */
package app.ui

import android.graphics.Path

fun Path.union(other: Path): Path = Path(this).apply {
    this.op(other, Path.Op.UNION)
}

fun Path.unionWith(other: Path): Path {
    val out = Path(this)
    out.op(other, Path.Op.UNION)
    return out
}

fun Path.toBezierSegments(approxErrorTolerance: Float = 0.5f): Iterable<BezierSegment> {
    val segs = PathSegments.segmentsOf(this, approxErrorTolerance)
    return segs
}

/**
 * Unlike the others, this one starts from an empty Path and uses the two-operand op form, so
 * neither input is modified.
 */
fun Path.intersect(other: Path): Path {
    val out = Path()
    out.op(this, other, Path.Op.INTERSECT)
    return out
}

fun Path.xor(other: Path): Path {
    val out = Path(this)
    out.op(other, Path.Op.XOR)
    return out
}

fun Path.difference(other: Path): Path {
    val out = Path(this)
    out.op(other, Path.Op.DIFFERENCE)
    return out
}
