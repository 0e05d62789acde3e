/*
 * Interface for types that produce a callback receiving GraphicsLayerProperties.
 */
package app.ui

interface StateProvider {
    fun createCallback(): (GraphicsLayerProperties) -> Unit
}
