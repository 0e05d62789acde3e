/*
 * Links lifecycle callbacks to a layout node: exiting or leaving refreshes the owner, and entering
 * does nothing.
 */
package app.ui

public class ScopeHandler(
    owner: LayoutChildNode,
) : Lifecycle {
    public val owner: LayoutChildNode = owner

    override fun onEnter() {
    }

    override fun onExit() {
        owner.refresh()
    }

    override fun onLeave() {
        owner.refresh()
    }
}
