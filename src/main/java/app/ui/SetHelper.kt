package app.ui

object SetHelper {
    fun sameElements(a: Set<*>, b: Set<*>): Boolean =
        a.size == b.size && a.containsAll(b)

    // Order-independent hash: the sum of the element hashes, null counting as 0.
    fun collectionHash(c: Collection<*>): Int {
        var h = 0
        for (e in c) h += e?.hashCode() ?: 0
        return h
    }
}
