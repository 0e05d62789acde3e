/*
 * Adds a layout direction to ScreenDensity's density and font scale, with isEnabled defaulting to
 * false.
 */
package app.ui

interface LayoutNodeProvider : ScreenDensity {
    val layoutDirection: Direction2
    override val density: Float
    override val fontScale: Float
    val isEnabled: Boolean get() = false
}
