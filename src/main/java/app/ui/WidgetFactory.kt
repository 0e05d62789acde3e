/*
 * Creates VectorNode instances: plain row and column nodes, a Start-edged node around a
 * LayoutRegistry, and, inside composition, an End-edged node holding two content lambdas with a
 * line limit and pixel spacing.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class WidgetFactory {

    companion object {
        @JvmStatic
        fun release() {}

        @JvmStatic
        fun warmUp() {}
    }

    fun row(): VectorNode = VectorNode.row()

    fun column(): VectorNode = VectorNode.column()

    @Composable
    operator fun invoke(
        content: @Composable Scope.() -> Unit,
        secondaryContent: @Composable Scope.() -> Unit,
        maxLines: Int = 1,
        spacing: Dimension = Dimension(0f),
    ): VectorNode {
        // Spacing is resolved to whole pixels with the current screen density.
        val spacingPx = LocalScreenDensity.current.roundToPx(spacing)
        // The keys use pixels rather than the Dimension, so a density change that alters the
        // rounded spacing also rebuilds the node.
        return remember(maxLines, spacingPx, content, secondaryContent) {
            VectorNode(
                EdgeKind.End,
                maxLines = maxLines,
                spacingPx = spacingPx,
                root = RootContent(content),
                secondaryContent = SecondaryContent(secondaryContent),
            )
        }
    }

    fun row(content: @Composable Scope.() -> Unit): VectorNode =
        VectorNode(EdgeKind.Start, root = LayoutRegistry(content))
}
