/*
 * Shared Canvas2 callback that does nothing when it is invoked.
 */
package app.ui

object IgnoreResultFunction : Function1<Canvas2, Unit> {
    override fun invoke(p1: Canvas2) {}
}
