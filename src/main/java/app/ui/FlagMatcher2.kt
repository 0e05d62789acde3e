/*
 * Returns the target unchanged when the position is left-to-right and 0 for any other direction,
 * ignoring type and flags.
 */
package app.ui

object FlagMatcher2 : ModeConstants3() {
    override fun matchesFlag(target: Int, position: Direction2, type: Item4, flags: Int): Int {
        return if (position === Direction2.LTR) target else 0
    }
}
