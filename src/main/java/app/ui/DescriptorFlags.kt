/*
 * Stores a packed Int of descriptor bits alongside five Boolean flags and compares objects by all
 * six. The secondary constructors chain from four to six to seven arguments. The seven-argument
 * one packs hasNoDefault, visibility and hasNoBody into the Int through computeFlags and derives
 * isInfix from visibility. The getters then read visibility, hasNoDefault and hasNoBody back from
 * the stored values.
 */
package app.ui

class DescriptorFlags(
    val flags: Int,
    val isInfix: Boolean = true,
    val isExternal: Boolean = true,
    val isSuspend: Boolean = true,
    val isTailrec: Boolean = true,
    val isOperator: Boolean = false
) {
    constructor(
        hasNoDefault: Boolean = false,
        isExternal: Boolean = true,
        isSuspend: Boolean = true,
        hasNoBody: Boolean = true
    ) : this(hasNoDefault, isExternal, isSuspend, Visibility.Default, true, hasNoBody)

    constructor(
        hasNoDefault: Boolean = false,
        isExternal: Boolean = true,
        isSuspend: Boolean = true,
        visibility: Visibility = Visibility.Default,
        isTailrec: Boolean = true,
        hasNoBody: Boolean = true
    ) : this(hasNoDefault, isExternal, isSuspend, visibility, isTailrec, hasNoBody, false)

    /**
     * isInfix becomes true exactly when visibility is Default, so the visibility getter returns
     * Default for such objects without looking at bit 0x2000.
     */
    constructor(
        hasNoDefault: Boolean = false,
        isExternal: Boolean = true,
        isSuspend: Boolean = true,
        visibility: Visibility = Visibility.Default,
        isTailrec: Boolean = true,
        hasNoBody: Boolean = true,
        isOperator: Boolean = false
    ) : this(
        computeFlags(hasNoDefault, visibility, hasNoBody),
        visibility == Visibility.Default,
        isExternal,
        isSuspend,
        isTailrec,
        isOperator
    )

    // The inherit flag wins; otherwise bit 0x2000 selects the variant
    val visibility: Visibility
        get() = when {
            isInfix -> Visibility.Default
            (flags and 0x2000) == 0 -> Visibility.Alt
            else -> Visibility.Special
        }

    /**
     * Each of these flags is true when its bit is clear: flags 0 gives true for both, and flags
     * 0x208 gives false for both.
     */
    val hasNoDefault: Boolean get() = (flags and 0x08) == 0
    val hasNoBody: Boolean get() = (flags and 0x200) == 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DescriptorFlags) return false
        if (flags != other.flags) return false
        if (isInfix != other.isInfix) return false
        if (isExternal != other.isExternal) return false
        if (isSuspend != other.isSuspend) return false
        if (isTailrec != other.isTailrec) return false
        return isOperator == other.isOperator
    }

    /**
     * Combines the same six fields as equals, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = flags
        result = 31 * result + isInfix.hashCode()
        result = 31 * result + isExternal.hashCode()
        result = 31 * result + isSuspend.hashCode()
        result = 31 * result + isTailrec.hashCode()
        result = 31 * result + isOperator.hashCode()
        return result
    }
}
