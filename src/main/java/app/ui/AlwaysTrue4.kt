/*
 * Predicate over FilterTarget that accepts every value, always returning true.
 */
package app.ui

/* synthetic class */
object AlwaysTrue4 : LambdaBase<Boolean>(1), Function1<FilterTarget, Boolean> {
    override fun invoke(it: FilterTarget): Boolean = true
}
