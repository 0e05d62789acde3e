/*
 * Finds the text range covered by a selection rectangle through the layout's getRangeForRect. It
 * picks the segment finder by granularity and wraps a caller predicate as the inclusion test.
 */
package app.ui

import android.graphics.RectF
import android.text.SegmentFinder

internal object SegmentRangeFinder {
    internal fun getRangeForRect(
        layoutInfo: LayoutInfo,
        selectionRect: RectF,
        granularity: Int,
        checkRects: BinaryFunction2<RectF, RectF, Boolean>
    ): IntArray {
        // Granularity 1 uses boundaries over the text up to limit. Any other value uses a
        // paint-based cluster finder, and prepare runs before that finder is built.
        val segmentFinder: SegmentFinder = if (granularity == 1) {
            SegmentFinderConverter.toAndroidSegmentFinder(
                TrimmedBoundaryFinder(layoutInfo.text, layoutInfo.limit)
            )
        } else {
            ExcludeTrailingWhitespaceFinder.prepare()
            ExcludeTrailingWhitespaceFinder.asSegmentFinder(
                ExcludeTrailingWhitespaceFinder.newClusterFinder(layoutInfo.text, layoutInfo.paint)
            )
        }

        val rectFinder = TextInclusionAdapter(checkRects)
        return layoutInfo.layout.getRangeForRect(selectionRect, segmentFinder, rectFinder)
    }

    internal fun checkRects(
        checkRects: BinaryFunction2<RectF, RectF, Boolean>,
        topLeft: RectF,
        bottomRight: RectF
    ): Boolean {
        return checkRects.invoke(topLeft, bottomRight)
    }
}
