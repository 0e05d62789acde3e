package app.ui

/**
 * True when both directions are the same and equal to [MoveDirection.Default].
 */
object IdentityMatcher : (MoveDirection, MoveDirection) -> Boolean {
    override fun invoke(direction: MoveDirection, checked: MoveDirection): Boolean {
        return direction == checked && checked == MoveDirection.Default
    }
}
