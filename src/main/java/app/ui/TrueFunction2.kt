/*
 * Acts as a one-argument predicate that accepts every value.
 */
package app.ui

internal object TrueFunction2 : LambdaBase(1), Function1<Any?, Boolean> {
    override fun invoke(value: Any?): Boolean = true
}
