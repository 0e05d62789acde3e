/*
 * Graphics-layer callback that sets the layer flag from the supplied block's result.
 */
package app.ui

class FlagApplier(private val block: () -> Boolean) : (GraphicsLayerProperties) -> Unit {
    override fun invoke(p: GraphicsLayerProperties) { p.setFlag(block()) }
}
