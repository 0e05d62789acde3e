/*
 * Holds a replaceable callback and runs it with the given NodeScope as receiver.
 */
package app.ui

private class CallbackWrapper7(var callback: NodeScope.() -> Unit) : ModifierNodeBase(), DelegatedOwner {
    override fun onPointer(context: NodeScope) {
        context.callback()
    }
}
