/*
 * Converts an icon source to a VectorImage using layout, dimensions and scale.
 */
package app.ui

interface IconSource {
    fun toImageVector(modifier: LayoutScope, density: Dimensions, scale3: Long): VectorImage
}
