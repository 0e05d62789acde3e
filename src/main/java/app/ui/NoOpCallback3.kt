/*
 * Shared one-argument callback that ignores its argument and always returns null.
 */
package app.ui

object NoOpCallback3 : LambdaBase<Nothing?>(1), SingleArgFunction {
    override operator fun invoke(p1: Any?): Nothing? = null
}
