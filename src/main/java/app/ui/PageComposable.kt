/*
 * Composable that passes its direction flag, enabled flag, chunk source, layout state and
 * arrangement spec unchanged to Renderer4.renderPage.
 */
package app.ui

import androidx.compose.runtime.Composable

@Composable
fun PageComposable(
    isRtl: Boolean,
    enabled: Boolean,
    chunkSource: ChunkSource,
    layoutState: LayoutState3,
    content: ArrangementSpec,
) = Renderer4.renderPage(
    isRtl = isRtl,
    enabled = enabled,
    chunkSource = chunkSource,
    layoutState = layoutState,
    content = content,
)
