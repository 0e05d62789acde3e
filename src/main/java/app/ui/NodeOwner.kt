/*
 * Sends layout direction and density changes to OwnerBase's handlers and exposes the owning
 * modifier node.
 */
package app.ui

internal interface NodeOwner : OwnerBase {
    override fun onLayoutDirectionChange() {
        super.handleLayoutDirectionChange()
    }

    override fun onDensityChange() {
        super.handleDensityChange()
    }

    override fun onUnplaced()

    val node: ModifierNodeBase
}
