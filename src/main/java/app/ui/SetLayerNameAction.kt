/*
 * Sets the store's kind to the layer kind, then stores the given name on it.
 */
package app.ui

class SetLayerNameAction(private val name: String) : (ValueStore) -> Unit {

    override fun invoke(store: ValueStore) {
        ComposeDsl.setKind(store, LayerKind.rawValue())
        ComposeDsl.setName(store, name)

    }
}
