/*
 * Holds five slot lambdas and a change mask, and replays Renderer3.render with them on each
 * recomposition.
 */
package app.ui

/**
 * Re-invokes [Renderer3.render] with the five captured slots when recomposed.
 */
public class KeyEventHandler4(
    val first: Function2<ComposeHost, Int, Unit>,
    val second: Function2<ComposeHost, Int, Unit>,
    val third: Function2<ComposeHost, Int, Unit>,
    val fourth: Function2<ComposeHost, Int, Unit>,
    val fifth: Function2<ComposeHost, Int, Unit>,
    val mask: Int,
) : Function2<ComposeHost, Int, Unit> {
    override fun invoke(p1: ComposeHost, p2: Int) {
        // The incoming int is ignored, and bit 0 of the stored mask is always set before
        // Flag.changed.
        Renderer3.render(first, second, third, fourth, fifth, p1, Flag.changed(mask or 0b1))
    }
}
