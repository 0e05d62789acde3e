/*
 * Density with both pixel density and font scale fixed at one.
 */
package app.ui

class UnitScale : Density {
    override val density: Float = 1f
    override val fontScale: Float = 1f
}
