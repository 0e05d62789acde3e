package app.ui

/**
 * A comparator which first compares elements based on the primary
 * comparator, then orders on the secondary comparator for elements
 * which are equal according to the first comparator.
 */
class ChainedComparator2<T>(
    val primary: Comparator<T>,
    val secondary: Comparator<T>
) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        primary.compare(o1, o2).let {
            if (it != 0) return it
        }
        secondary.compare(
            (o1 as Keyed).keys as T,
            (o2 as Keyed).keys as T
        ).let {
            return it
        }
    }
}
