package app.ui

import java.util.Comparator

// Orders numeric keys by the values their source looks up for them.
class KeyComparator2<T>(@JvmField val source: KeySource) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        val id1 = (a as Number).toLong()
        val v1 = source.lookup(id1)
        val id2 = (b as Number).toLong()
        val v2 = source.lookup(id2)
        return Ordering.compare(v1, v2)
    }
}
