/*
 * Sets the layer flag to true only when flag is false and producer returns true; producer runs
 * only when flag is false.
 */
package app.ui

class FlagSetter4(private val flag: Boolean, private val producer: () -> Boolean) : (GraphicsLayerProperties) -> Unit {
    override fun invoke(properties: GraphicsLayerProperties) {
        properties.setFlag(!flag && producer())
    }
}
