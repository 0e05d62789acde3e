/*
 * Holds four packed corner values, compared and hashed by all four. copy keeps the current corner
 * for each argument whose packed value is 16L, so copy(topLeft = a value packing 16L) gives radii
 * equal to this one. The two selectors pick one corner of a diagonal pair with a Boolean.
 */
package app.ui

class CornerRadii(
    val topLeft: PackedValue,
    val topRight: PackedValue,
    val bottomRight: PackedValue,
    val bottomLeft: PackedValue,
) {

    // A value packed as 16L is unset and keeps the current one.
    fun copy(
        topLeft: PackedValue = this.topLeft,
        topRight: PackedValue = this.topRight,
        bottomRight: PackedValue = this.bottomRight,
        bottomLeft: PackedValue = this.bottomLeft,
    ): CornerRadii = CornerRadii(
        if (topLeft.value == 16L) this.topLeft else topLeft,
        if (topRight.value == 16L) this.topRight else topRight,
        if (bottomRight.value == 16L) this.bottomRight else bottomRight,
        if (bottomLeft.value == 16L) this.bottomLeft else bottomLeft,
    )

    /**
     * Checks identity first, then each corner in the order topLeft, topRight, bottomRight,
     * bottomLeft, and stops at the first corner that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CornerRadii) return false
        if (topLeft != other.topLeft) return false
        if (topRight != other.topRight) return false
        if (bottomRight != other.bottomRight) return false
        if (bottomLeft != other.bottomLeft) return false
        return true
    }

    /**
     * Combines the same four fields that equals compares, using a multiplier of 31, so equal radii
     * always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = topLeft.hashCode()
        result = 31 * result + topRight.hashCode()
        result = 31 * result + bottomRight.hashCode()
        result = 31 * result + bottomLeft.hashCode()
        return result
    }

    /**
     * true returns topRight and false returns bottomLeft.
     */
    fun topRightOrBottomLeft(corners: Boolean): PackedValue =
        if (corners) topRight else bottomLeft

    /**
     * true returns topLeft and false returns bottomRight.
     */
    fun topLeftOrBottomRight(corners: Boolean): PackedValue =
        if (corners) topLeft else bottomRight

    companion object {
        internal const val NONE = 0
    }
}
