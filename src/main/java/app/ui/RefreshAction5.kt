/*
 * Sets the window flag to the default tick value and ignores the action passed in.
 */
package app.ui

class RefreshAction5(
    private val flags: WindowFlags,
) : (IntAction) -> Unit {
    override fun invoke(action: IntAction) {
        flags.setFlagValue(Tick.DEFAULT.value())
    }
}
