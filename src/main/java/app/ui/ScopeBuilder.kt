/*
 * Each addAnchor call runs the caller's DimensionScope block, records the index in specs, and then
 * finishes the scope with value.
 */
package app.ui

import androidx.compose.foundation.layout.LayoutScopeMarker

@LayoutScopeMarker
class ScopeBuilder(vararg anchorSets: AnchorSet) : BaseNode(anchorSets = *anchorSets) {

    fun addAnchor(index: Int, block: SingleArgFunction<in DimensionScope, Unit>) {
        val scope = DimensionScope()
        block.invoke(scope)
        specs.add(FloatValue(index))
        scope.finish(value)
    }

}
