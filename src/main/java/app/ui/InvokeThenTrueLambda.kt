/*
 * Wraps a Unit action as a Boolean callback that runs the action and always returns true.
 */
package app.ui

internal class InvokeThenTrueLambda(private val action: () -> Unit) : () -> Boolean {
    override fun invoke(): Boolean {
        action.invoke()
        return true
    }
}
