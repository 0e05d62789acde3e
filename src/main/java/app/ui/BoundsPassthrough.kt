/*
 * Combines two values by returning the first and ignoring the second.
 */
package app.ui

object BoundsPassthrough : (ValueKind2, ValueKind2) -> ValueKind2 {
    override fun invoke(
        p1: ValueKind2,
        p2: ValueKind2,
    ): ValueKind2 {
        return p1
    }
}
