/*
 * Sorts pairs by their LayoutInfo's leftValue, using rightValue only to break ties; the
 * ColorProvider list is ignored.
 */
package app.ui

import app.ui.Pair4

internal object PathSegmentComparator : Comparator<Pair4<LayoutInfo, List<ColorProvider>>> {
    override fun compare(
        a: Pair4<LayoutInfo, List<ColorProvider>>,
        b: Pair4<LayoutInfo, List<ColorProvider>>
    ): Int = a.first.leftValue().compareTo(b.first.leftValue()).takeIf { it != 0 }
        ?: a.first.rightValue().compareTo(b.first.rightValue())
}
