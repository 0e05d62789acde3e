package app.ui

import android.graphics.Path
import android.os.Build
import androidx.graphics.path.PathIteratorPreApi34Impl

/**
 * An [Iterator] that iterates over the [PathSegment]s in a [Path].
 *
 * The implementation handles API level differences:
 * - On API 34+ (Android 14), it uses [PathConicIterator]
 * - On older APIs, it falls back to [PathIteratorPreApi34Impl]
 *
 * Example usage:
 * ```
 * val path = Path().apply {
 *     moveTo(0f, 0f)
 *     lineTo(100f, 100f)
 *     cubicTo(100f, 0f, 200f, 100f, 200f, 0f)
 * }
 *
 * val iterator = PathSegmentIterator2(path)
 * while (iterator.hasNext()) {
 *     val segment = iterator.next()
 *     // Process segment...
 * }
 * ```
 *
 * @param path The [Path] to iterate over.
 * @param conversionMode The [ConversionMode] used for conic segments. Defaults to
 * [ConversionMode.DEFAULT].
 * @param tolerance The tolerance passed to the underlying iterator. Defaults to 0.25f.
 *
 * @see PathSegment
 * @see EnumMode
 * @see ConversionMode
 */
public class PathSegmentIterator2 (
    public val path: Path,
    public val conversionMode: ConversionMode = ConversionMode.DEFAULT,
    public val tolerance: Float = 0.25f,
) : Iterator<PathSegment>, Marker12 {

    private val iterator: PathIterator2 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        PathConicIterator(path, conversionMode, tolerance)
    } else {
        PathIteratorPreApi34Impl(path, conversionMode, tolerance)
    }

    /**
     * Returns true if more path elements are available in the iteration.
     *
     * @return `true` if there are more segments to iterate over, `false` otherwise.
     */
    public override fun hasNext(): Boolean = iterator.hasNext()

    /**
     * Returns the next [PathSegment] from the iterator.
     *
     * @return The next [PathSegment] in the iterator.
     */
    public override fun next(): PathSegment = iterator.nextSegment()

    /**
     * Performs a single step in the path iteration, writing the segment's points into [points].
     *
     * @param points A [FloatArray] that receives the points of the next path segment.
     * @param offset An offset into the [points] parameter at which writing starts.
     *
     * @see PathSegment
     * @return The [EnumMode] of the segment this iterator stepped over.
     */
    @JvmOverloads
    public fun next(points: FloatArray, offset: Int = 0): EnumMode = iterator.next(points, offset)

    /**
     * Peeks the next [EnumMode] without advancing the iterator.
     *
     * @return The next [EnumMode].
     */
    public fun peek(): EnumMode = iterator.peek()

    /**
     * Calculates the size needed to store the path segments, as reported by the underlying iterator.
     *
     * @param includeCurves Whether to include curves in the calculation.
     * @return The calculated size.
     */
    public fun calculateSize(includeCurves: Boolean = true): Int {
        return iterator.calculateSize(includeCurves)
    }
}
