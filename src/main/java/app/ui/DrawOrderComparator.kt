/*
 * Sorts Keyed items for drawing by higher zIndex first, then smaller left, smaller top, and larger
 * bottom.
 */
package app.ui

object DrawOrderComparator : Comparator<Keyed> {
    override fun compare(
        a: Keyed,
        b: Keyed,
    ): Int = compareByDescending<Keyed> { it.bounds().zIndex() }
        .thenBy { it.bounds().left() }
        .thenBy { it.bounds().top() }
        .thenByDescending { it.bounds().bottom() }
        .compare(a, b)
}
