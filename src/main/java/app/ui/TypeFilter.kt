/*
 * Predicate that accepts only FocusDirection.Next and returns false for every other direction.
 */
package app.ui

public object TypeFilter : LuDecomposition<Boolean>(1), Function1<FocusDirection, Boolean> {
    override fun invoke(p1: FocusDirection): Boolean {
        return p1 == FocusDirection.Next
    }
}
