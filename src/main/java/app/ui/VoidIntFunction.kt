/*
 * Maps every Int argument to null as an (Int) -> Void? function.
 */
package app.ui

internal object VoidIntFunction : (Int) -> Void? {
    override fun invoke(p1: Int) = p1.let { null }
}
