/*
 * Adapts a nullable scope into a one-argument predicate; a missing scope accepts every value.
 */
package app.ui

class MatcherPredicate(private val scope: TextFieldSessionScope?) : LambdaBase<Boolean>(1), SingleArgFunction<Any?, Boolean> {
    override fun invoke(value: Any?): Boolean = scope?.accepts(value) ?: true
}
