package app.ui

class HashOrderComparator : Comparator<Item3> {
    override fun compare(first: Item3, second: Item3): Int {

        val firstKey = first.sortKey()
        val compare = firstKey.compareTo(second.sortKey())
        if (compare != 0) return compare
        // equal keys fall back to the identity hash order
        return first.hashCode().compareTo(second.hashCode())
    }
}
