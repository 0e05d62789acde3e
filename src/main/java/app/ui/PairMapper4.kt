/*
 * Builds an IndexPair from a list's first two elements and the owner; lists shorter than two throw
 * IndexOutOfBoundsException.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class PairMapper(val owner: PairOwner) : Lambda<IndexPair>(1), (List<Int>) -> IndexPair {
    override fun invoke(it: List<Int>): IndexPair = IndexPair(it[0], it[1], owner)
}
