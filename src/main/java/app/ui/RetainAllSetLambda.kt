/*
 * Keeps only the set's elements that appear in the collection and reports whether the set changed.
 */
package app.ui

private class RetainAllSetLambda(
    private val collection: Collection<*>
) : LambdaBase(1), Function1<MutableSet<Any?>, Boolean> {
    override fun invoke(set: MutableSet<Any?>): Boolean = set.retainAll(ListUtils3.toList(collection))
}
