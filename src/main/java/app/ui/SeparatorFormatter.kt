/*
 * Records the overall span of the segments it visits into two shared holders and returns a
 * constant result for each.
 */
package app.ui

class SeparatorFormatter
    (val first: IndentObject, val last: IndentObject) : Function1<TextSegment, CharSequence> {
    @Override()
    override operator fun invoke(seg: TextSegment): CharSequence {
        val first = first
        // The -1 sentinel means only the first segment's start is kept, while last is overwritten
        // each time. For spans 3..5 then 8..9, first stays 3 and last ends at 10, an exclusive
        // end.
        if (first.value == -1) first.value = seg.span().first()
        last.value = seg.span().last() + 1
        return ""
    }
}
