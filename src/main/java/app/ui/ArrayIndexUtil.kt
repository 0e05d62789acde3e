package app.ui

/**
 * Binary search over [from] until [to] driven by [compare]; returns the matching index,
 * otherwise -(low + 1).
 */
internal fun arrayIndex(from: Int, to: Int, compare: (Int) -> Int): Int {
    var l = from
    var h = to - 1
    while (l <= h) {
        val mid = (l + h) / 2
        val cmp = compare(mid)
        when {
            cmp < 0 -> h = mid - 1
            cmp > 0 -> l = mid + 1
            else -> return mid
        }
    }
    return -(l + 1)
}

/**
 * Packs the chars at [index] and [index] + 1 into one value, the first shifted left by 7.
 */
internal fun charIndexOf(text: String, index: Int): Int = (text[index].code shl 7) + text[index + 1].code
