/*
 * Interface for an owner that attaches a FlowItem and exposes its modifier node.
 */
package app.ui

interface FlowOwner : OwnerBase {
    fun attach(owner: FlowItem)
    override fun getNode(): ModifierNodeBase
}
