/*
 * Adapts a Unit action into a Boolean callback: it runs the action and then always returns true.
 */
package app.ui

class TrueReturningAction(private val action: () -> Unit) : () -> Boolean {
    override fun invoke(): Boolean {
        action()
        return true
    }
}
