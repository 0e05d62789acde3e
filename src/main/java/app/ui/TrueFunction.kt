/*
 * Single-argument function that ignores its input and always returns true.
 */
package app.ui

object TrueFunction : LambdaBase<Boolean>(1), Function1Type<Any?, Boolean> {

    override fun invoke(value: Any?): Boolean = true
}
