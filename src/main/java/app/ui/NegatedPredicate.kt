package app.ui

/**
 * Boolean function that is true exactly when the condition is not met.
 */
class NegatedPredicate(
    val condition: Condition
) : () -> Boolean {
    override fun invoke(): Boolean {
        return !condition.isMet()
    }
}
