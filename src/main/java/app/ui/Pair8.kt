/*
 * Holds two values of one type as a FocusStateScope. Equality compares both values against any
 * FocusStateScope, not only another Pair8.
 */
package app.ui

class Pair8<S>(override val first: S, override val second: S) : FocusStateScope<S> {
    override fun equals(other: Any?): Boolean {
        if (other is FocusStateScope<*>) {
            return first == other.first && second == other.second
        }
        return false
    }

    override fun hashCode(): Int {
        // Null values hash as 0, and the 31 multiplier keeps swapped pairs from usually colliding.
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        return result
    }
}
