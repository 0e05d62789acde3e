/*
 * Renders stored composable content with a DelegatingTransformer wrapping the slot as its
 * FlowLayoutScope receiver.
 */
package app.ui

import androidx.compose.runtime.Composable

class ComposableContentHolder(
    private val slot: PageSlot,
    private val content: @Composable FlowLayoutScope.() -> Unit,
) {
    @Composable
    fun Content() {
        DelegatingTransformer(slot).content()
    }
}
