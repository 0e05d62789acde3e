/*
 * Composable callback that ignores its SliderState2 argument and renders source with the stored
 * slots and reverse flag.
 */
package app.ui

import androidx.compose.runtime.Composable

class RenderCallback(val source: ChunkSource, val slots: ItemSlots, val reverse: Boolean) : @Composable (SliderState2) -> Unit {
    @Composable
    override fun invoke(p1: SliderState2) {
        FlowBuildersKt3.render(source, slots = slots, reverse = reverse)
    }
}
