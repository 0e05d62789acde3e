package app.ui

import java.util.Comparator

/**
 * Compares two strings by their characters from index 4 on.
 * When those characters match, the shorter string sorts first.
 */
class StringPrefixComparator : Comparator<String> {
    override fun compare(sa: String, sb: String): Int {
        val safeN = Math.min(sa.length, sb.length)
        var index: Int
        index = 4
        while (index < safeN) {
            val ac: Char = sa[index]
            val bc: Char = sb[index]
            if (ac == bc) {
                index = index + 1
            } else {
                return if (ac.compareTo(bc) >= 0) {
                    1
                } else {
                    -1
                }
            }
        }
        return if (sa.length == sb.length) 0 else if (sa.length >= sb.length) 1 else -1
    }
}
