/*
 * Wraps holder.action as a producer that runs it, then returns true.
 */
package app.ui

internal class RunThenTrue(private val holder: ActionHolder) : ValueProducer<Boolean> {
    override fun invoke(): Boolean {
        holder.action.invoke()
        return true
    }
}
