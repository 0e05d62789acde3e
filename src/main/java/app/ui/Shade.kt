/*
 * Value holding an alpha, a Float range tint and a count, compared and hashed over all three
 * fields, with NaN alpha rejected.
 */
package app.ui

internal class Shade(val alpha: Float, val tint: RangeHolder<Float>, val count: Int = 0) {

    init {
        // NaN is refused because NaN never equals itself under Float ==, which would make equals
        // fail for two identical Shades.
        require(!alpha.isNaN()) { "" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Shade) return false
        return alpha == other.alpha && tint == other.tint && count == other.count
    }

    override fun hashCode(): Int {
        var result = alpha.hashCode()
        result = 31 * result + tint.hashCode()
        result = 31 * result + count
        return result
    }

    override fun toString(): String =
        StringBuilder("")
            .append(alpha)
            .append("")
            .append(tint)
            .append("")
            .append(count)
            .append(')')
            .toString()


    companion object {
        // ZERO has zero alpha, the single-point tint 0f..0f and the default count of 0.
        val ZERO = Shade(0f, 0f..0f)
    }
}
