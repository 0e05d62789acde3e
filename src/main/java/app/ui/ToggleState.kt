/*
 * Asks the drawer's offset state to accept INITIAL_OFFSET; if it does, launches a coroutine in
 * scope, and always reports true.
 */
package app.ui

internal class ToggleState(
    private val state: DrawerState,
    private val scope: CoroutineScope3
) : Function0<Boolean> {
    override operator fun invoke(): Boolean {
        val offset = state.getOffsetState().confirmChange(DrawerAnchor.INITIAL_OFFSET)
        if (offset) {
            scope.launch(block = DateRange4(this.state, null))
        }
        return true
    }
}
