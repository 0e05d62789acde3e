/*
 * Extends OwnerBase with a suspend collect that takes a FlowItem and a FloatRange2 supplier.
 */
package app.ui

interface ProxyScope: OwnerBase {
    override fun modifierNode(): ModifierNodeBase?

    suspend fun collect(factory: FlowItem, mode: Function0<FloatRange2>)
}
