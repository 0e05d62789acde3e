/*
 * Adds one line-bounds rectangle to the CursorAnchorInfo builder for each index from the layout's
 * start through end, mapped by event2, and returns the same builder.
 */
package app.ui

import android.view.inputmethod.CursorAnchorInfo

object AnchorInfoBuilderHelper {
    @JvmStatic
    fun build(builder: CursorAnchorInfo.Builder, event2: Event2, info: LayoutInfo): CursorAnchorInfo.Builder {
        if (!info.isEmptyRange) {
            val start = event2.indexOf(info.start)
            val end = event2.indexOf(info.end)
            // The range is inclusive, so equal start and end indexes still add one rectangle.
            for (i in start..end) {
                MeasureHelperKt.addLineBounds(builder, event2.left(i), event2.top(i), event2.right(i), event2.bottom(i))
            }
        }
        return builder
    }
}
