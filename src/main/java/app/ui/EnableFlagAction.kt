/*
 * Sends the owner's flags, mapped by ImeFlagsChecker.flagOf, to the listener callback, and always
 * returns true.
 */
package app.ui

internal class EnableFlagAction(private val state: PageState) : () -> Boolean {

    override fun invoke(): Boolean {
        state.listener.callback.invoke(ImeFlagsChecker.flagOf(state.owner.flags))
        return true
    }
}
