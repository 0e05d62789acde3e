/*
 * Turns a measured node into a TextRange built from its clamped right edge minus its left edge,
 * and zero.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class BoundsMapper : Lambda<Element6>(1), (NodeMeasurer) -> Element6 {
    override fun invoke(node: NodeMeasurer): Element6 {
        return TextRange(LocationMath.clampLength(node.right()) - node.left(), 0)
    }

    companion object {
        @JvmField
        val INSTANCE = BoundsMapper()
    }
}
