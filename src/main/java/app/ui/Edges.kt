/*
 * Holds four optional LinkSource sides and gives them value equality, so two Edges match when each
 * side matches.
 */
package app.ui

class Edges(
    val start: LinkSource? = null,
    val top: LinkSource? = null,
    val end: LinkSource? = null,
    val bottom: LinkSource? = null
) {
    companion object {
        @JvmField val ZERO = 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Edges) return false
        if (start != other.start) return false
        if (top != other.top) return false
        if (end != other.end) return false
        if (bottom != other.bottom) return false
        return true
    }

    /**
     * Null sides hash as 0, and each step multiplies by 31 before adding the next side, so equal
     * Edges hash alike.
     */
    override fun hashCode(): Int {
        var result = start?.hashCode() ?: 0
        result = 31 * result + (top?.hashCode() ?: 0)
        result = 31 * result + (end?.hashCode() ?: 0)
        result = 31 * result + (bottom?.hashCode() ?: 0)
        return result
    }
}
