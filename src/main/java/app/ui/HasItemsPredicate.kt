/*
 * Yields true exactly when the wrapped counter reports a positive count.
 */
package app.ui

class HasItemsPredicate(private val runner: AnimationStateCounter) : LambdaBase<Boolean>(0), ValueProducer<Boolean> {
    override fun invoke() = runner.count() > 0
}
