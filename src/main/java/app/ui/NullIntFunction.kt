/*
 * Provides a single-argument function that ignores its Int input and always returns null.
 */
package app.ui

object NullIntFunction : SingleArgFunction<Int, Nothing?> {
    override fun invoke(value: Int): Nothing? = null
}
