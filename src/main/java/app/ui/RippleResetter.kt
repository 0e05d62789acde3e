/*
 * Resets a host's ripple by passing that ripple's own ripple field back to reset.
 */
package app.ui

object RippleResetter : Function1<LayoutHost2, Unit> {
    override fun invoke(host: LayoutHost2) {
        host.ripple().reset(host.ripple().ripple)
    }
}
