/*
 * Turns off the ripple node of whichever LayoutHost2 it is invoked with.
 */
package app.ui

object RippleDisabler : SingleArgFunction<LayoutHost2, Unit> {
    override fun invoke(overscroll: LayoutHost2) {
        val effect = overscroll.rippleNode
        effect.setEnabled(false)
    }
}
