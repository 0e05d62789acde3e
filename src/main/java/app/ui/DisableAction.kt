/*
 * Action that, each time it is invoked, sets the held window flag to false.
 */
package app.ui

class DisableAction(val flags: WindowFlags) : () -> Unit {
    override fun invoke() {
        flags.setFlag(false)
    }
}
