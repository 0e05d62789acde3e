/*
 * Swap helpers for generic mutable lists and IntArrayList; out-of-range indices throw from the
 * underlying get or set.
 */
package app.ui

internal fun <T> MutableList<T>.swapListElements(i1: Int, i2: Int) {
    val tmp = this[i1]
    this[i1] = this[i2]
    this[i2] = tmp
}

internal fun IntArrayList.swapListValues(i1: Int, i2: Int) {
    val tmp = get(i1)
    set(i1, get(i2))
    set(i2, tmp)
}

/**
 * The star-projected overload simply delegates to the generic swap.
 */
internal fun MutableList<*>.swapList(i1: Int, i2: Int) = swapListElements(i1, i2)

internal fun IntArrayList.swapList(i1: Int, i2: Int) = swapListValues(i1, i2)
