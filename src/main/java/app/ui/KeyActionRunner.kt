/*
 * Adapts a drawer animation to a no-argument function: each invocation calls state.animateTo with
 * the held clock.
 */
package app.ui

class KeyActionRunner(
    @JvmField val state: DrawerState,
    @JvmField val clock: Clock
) : Function0<Unit> {
    override fun invoke() {
        runAction()
    }

    fun runAction() {
        state.animateTo(clock)
    }
}
