/*
 * Abstract iterator over an Android Path that turns the raw float output of a subclass's next into
 * PathSegment objects. Subclasses supply peek, hasNext, next and calculateSize. nextSegment calls
 * next into one private eight-float buffer and copies the coordinates into PointF arrays, so the
 * buffer is overwritten on every call. Loading the class also loads a native library whose name is
 * assembled from code points in the companion initializer.
 */
package app.ui

import android.graphics.Path
import android.graphics.PointF

abstract class PathIterator2 {
    /**
     * Eight floats fit the largest segment, a cubic's four x,y pairs; a conic uses slots 0 to 5
     * for its points and slot 6 for its weight.
     */
    private val points: FloatArray = FloatArray(8)
    val path: Path
    val matrix: SegmentMode
    val tolerance: Float

    companion object {
        init {
            val s = (MaskSeed.value() xor 0xffff9f37.toInt()).toShort()
            val s1 = (MaskSeed.value() xor 0xfffffaa1.toInt()).toShort()
            val codePoints = IntArray("".length)
            val cursor = CodePointCursor("")
            var i = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.nextCodePoint()
                val codec = CharCodec.of(codePoint)
                codePoints[i] = codec.fromValue((i * s1 xor s.toInt()) + codec.toValue(codePoint))
                i++
            }
            System.loadLibrary(String(codePoints, 0, i))
        }
    }

    constructor(
        path: Path,
        matrix: SegmentMode = SegmentMode.DEFAULT,
        tolerance: Float = 0.25f
    ) {
        this.path = path
        this.matrix = matrix
        this.tolerance = tolerance
    }

    abstract fun peek(): SegmentType

    abstract fun hasNext(): Boolean

    abstract fun next(
        buffer: FloatArray,
        offset: Int = 0,
    ): SegmentType

    /**
     * Reads x,y pairs from the start of the array: one point for MOVE, two for LINE, three for
     * QUADRATIC and CONIC, four for CUBIC; other types yield none.
     */
    private fun getPoints(a: FloatArray, type: SegmentType): Array<PointF> {
        return when (type) {
            SegmentType.MOVE -> arrayOf(PointF(a[0], a[1]))
            SegmentType.LINE -> arrayOf(
                PointF(a[0], a[1]),
                PointF(a[2], a[3])
            )

            SegmentType.QUADRATIC ->
                arrayOf(
                    PointF(a[0], a[1]),
                    PointF(a[2], a[3]),
                    PointF(a[4], a[5])
                )

            SegmentType.CONIC -> arrayOf(
                PointF(a[0], a[1]),
                PointF(a[2], a[3]),
                PointF(a[4], a[5])
            )

            SegmentType.CUBIC ->
                arrayOf(
                    PointF(a[0], a[1]),
                    PointF(a[2], a[3]),
                    PointF(a[4], a[5]),
                    PointF(a[6], a[7])
                )

            SegmentType.CLOSE, SegmentType.DONE -> emptyArray()
            else -> emptyArray()
        }
    }

    fun nextSegment(): PathSegment {
        val type = next(points, 0)
        return when (type) {
            SegmentType.DONE -> PathSegments.empty()
            SegmentType.CLOSE -> PathSegments.close()
            // Only conic segments carry a weight, stored after the three points.
            else -> PathSegment(type, getPoints(points, type), if (type == SegmentType.CONIC) points[6] else 0.0f)
        }
    }

    abstract fun calculateSize(forward: Boolean): Int
}
