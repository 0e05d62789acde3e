/*
 * Holds the layout size and font mapping. When laid out, it passes one element to the onElement
 * callback: the constraints' own element for IdentifiedConstraints, and otherwise an IndexedValue4
 * built from the width and the constraints' current value.
 */
package app.ui

internal class PathSpec(override val width: Int, override val height: Int, override val fontMap: Map<SpanKey, Int>, onLayout: (DensityScope3) -> Unit, private val constraints: Constraints, onElement: (Element) -> Unit): Dimensions {
    override val onLayout: (DensityScope3) -> Unit = onLayout
    private val onElement: (Element) -> Unit = onElement

    override fun layout() {
        when(constraints){

            is IdentifiedConstraints -> onElement.invoke(constraints.element())
            else->onElement.invoke(IndexedValue4(width, constraints.current()))
        }
    }
}
