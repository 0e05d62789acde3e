/*
 * Combiner that ignores both inputs and always returns the character's code.
 */
package app.ui

data class CharValue(
    val c: Char
) : Combiner {
    override fun combine(p0: Int, p1: Int) = c.code
}
