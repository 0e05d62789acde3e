/*
 * Wraps a collection as a predicate that reports whether a value is a member.
 */
package app.ui

class ContainsPredicate(
    private val collection: Collection<*>
) : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = value in collection
}
