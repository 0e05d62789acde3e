/*
 * Compares values with structural equality, so two nulls match.
 */
package app.ui

object ValueEquality : Supplier2<Any> {
    override fun isEqual(a: Any?, b: Any?): Boolean {
        return a == b
    }

    override fun toString(): String {
        return ""
    }
}
