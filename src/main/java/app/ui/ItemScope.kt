/*
 * applyStyle fills a fresh StyleScope through the block, records flags on the current segment,
 * then commits the scope to the root segment.
 */
package app.ui

import androidx.compose.foundation.layout.LayoutScopeMarker

@LayoutScopeMarker
class ItemScope(vararg recyclerView: AnchorSet) : BaseNode(*recyclerView) {
    fun applyStyle(flags: Int, block: SingleArgFunction<StyleScope, Unit>) {
        val scope = StyleScope()
        block(scope)
        currentSegment().addValue(FloatValue(flags))
        scope.commit(rootSegment())
    }
}
