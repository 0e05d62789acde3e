/*
 * TreeSet sorted by the supplied comparator; its size only forwards to the inherited count.
 */
package app.ui

import java.util.Comparator
import java.util.TreeSet

class CountingTreeSet<E>(comparator: Comparator<in E>) : TreeSet<E>(comparator) {
    override val size: Int
        get() = super.size

    companion object {
        const val SIZE = 0
    }
}
