/*
 * Adapts an int into a predicate that calls test with it on a node.
 */
package app.ui

internal class PredicateLambda(
    private val p: Int,
) : LambdaBase<Boolean>(1),
    (TestableNode) -> Boolean {
    override fun invoke(it: TestableNode): Boolean = it.test(p)
}
