/*
 * Stateless one-argument function that ignores its argument and returns null.
 */
package app.ui

internal object NullLambda : Lambda(1),
    SingleArgFunction<Any?, Nothing?> {
    override fun invoke(p1: Any?): Nothing? = null
}
