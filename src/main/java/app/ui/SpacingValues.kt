/*
 * Immutable set of seven Long spacing values with chooser, equality and copy helpers. selectA and
 * selectB each pick one field from two flags. equals and hashCode cover every field, and
 * withValues builds a changed copy.
 */
package app.ui

class SpacingValues(

    val start: Long,

    val top: Long,

    val end: Long,

    val bottom: Long,

    val horizontal: Long,

    val vertical: Long,

    val all: Long,
)
{
    /**
     * When horizontal is false the result is vertical whatever explicit is; when it is true,
     * explicit picks start and otherwise bottom.
     */
    fun selectA(
        explicit: Boolean,
        horizontal: Boolean,
    ): Long = when
    {
        !horizontal -> vertical

        explicit    -> start

        else        -> bottom
    }

    /**
     * Follows the same shape as selectA: all when not horizontal, then top when explicit, else the
     * horizontal field.
     */
    fun selectB(
        explicit: Boolean,
        horizontal: Boolean,
    ): Long = when
    {
        !horizontal -> all

        explicit    -> top

        else        -> this.horizontal
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is SpacingValues) return false
        if (start != other.start) return false
        if (bottom != other.bottom) return false
        if (top != other.top) return false
        if (horizontal != other.horizontal) return false
        if (end != other.end) return false
        if (vertical != other.vertical) return false
        if (all != other.all) return false
        return true
    }

    /**
     * Combines the same seven fields as equals with the factor 31, so equal objects hash alike.
     */
    override fun hashCode(): Int
    {
        var result = start.hashCode()
        result = result * 31 + bottom.hashCode()
        result = result * 31 + top.hashCode()
        result = result * 31 + horizontal.hashCode()
        result = result * 31 + end.hashCode()
        result = result * 31 + vertical.hashCode()
        result = result * 31 + all.hashCode()
        return result
    }

    /**
     * INITIAL, which is 16, marks an argument as not given and keeps the current field. So
     * withValues(top = 5) changes only top, and passing 16 for any field leaves that field as it
     * was.
     */
    fun withValues(
        start: Long = INITIAL,
        top: Long = INITIAL,
        end: Long = INITIAL,
        bottom: Long = INITIAL,
        horizontal: Long = INITIAL,
        vertical: Long = INITIAL,
        all: Long = INITIAL,
    ) = SpacingValues(
        start = if (start == INITIAL) this.start else start,
        top = if (top == INITIAL) this.top else top,
        end = if (end == INITIAL) this.end else end,
        bottom = if (bottom == INITIAL) this.bottom else bottom,
        horizontal = if (horizontal == INITIAL) this.horizontal else horizontal,
        vertical = if (vertical == INITIAL) this.vertical else vertical,
        all = if (all == INITIAL) this.all else all,
    )

    companion object
    {
        const val INITIAL = 0x10L
    }
}
