/*
 * Reads the flags from an IME flags checker and discards them, although the getFlags call is still
 * made.
 */
package app.ui

object NoOpIntConsumer : LambdaBase<Unit>(1), (ImeFlagsChecker) -> Unit {
    override fun invoke(p1: ImeFlagsChecker) {
        val result = p1.getFlags()
        this.consume(result)
    }

    // Intentionally ignores the value.
    fun consume(value: Int) {
    }
}
