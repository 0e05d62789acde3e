/*
 * Holds four edge spacings as Dp values, with value-based equality and a copy that substitutes
 * chosen edges.
 */
package app.ui

class SpacingValues2(
    val left: Dp,
    val right: Dp,
    val bottom: Dp,
    val top: Dp,
) {

    // A packed value of 16 marks an unspecified entry, which keeps the current value.
    fun copy(
        left: Dp = this.left,
        right: Dp = this.right,
        bottom: Dp = this.bottom,
        top: Dp = this.top,
    ) = SpacingValues2(
        if (left == Dp(16UL)) this.left else left,
        if (right == Dp(16UL)) this.right else right,
        if (bottom == Dp(16UL)) this.bottom else bottom,
        if (top == Dp(16UL)) this.top else top,
    )

    /**
     * Two instances are equal when all four edges match; the identity check comes first as a
     * shortcut.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpacingValues2) return false

        if (left != other.left) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false
        if (top != other.top) return false

        return true
    }

    /**
     * Mixes the four edges in the same order as equals with the usual 31 multiplier, so equal
     * instances hash alike.
     */
    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + top.hashCode()
        return result
    }

}
