/*
 * Callable object taking a composer and an int; its body does nothing.
 */
package app.ui

object ContentFunction : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
    }
}
