/*
 * Single shared predicate that returns true for any argument, null included.
 */
package app.ui

object AlwaysTrueLambda2 : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = true
}
