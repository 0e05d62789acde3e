/*
 * Wraps a zero-argument function object whose invocation returns true every time.
 */
package app.ui

object AlwaysTrue5 : LambdaBase<Boolean>(0), Function0<Boolean> {
    override fun invoke(): Boolean {
        return true
    }
}
