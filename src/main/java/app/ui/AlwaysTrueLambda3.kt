package app.ui

/**
 * Predicate that accepts every value.
 */
object AlwaysTrueLambda3 : LambdaBase<Boolean>(1), Function1<Any?, Boolean> {
    override fun invoke(p1: Any?): Boolean = true
}
