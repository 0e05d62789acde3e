/*
 * Reads custom values by id and name from rippleSource, scaled by the density held in density. It
 * then returns them raw or wrapped as Distance, sp, Int or Float. Several deprecated accessors
 * repeat the same lookups as the non-deprecated ones. For example, customDistanceDeprecated
 * matches customDp and customFontSizeDeprecated matches customDimensionValue.
 */
package app.ui

import androidx.compose.foundation.layout.LayoutScopeMarker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlin.ReplaceWith

/**
 * The layout scope marker stops lambdas nested in this scope from implicitly reaching an outer
 * scope's receiver.
 */
@LayoutScopeMarker
internal class CustomPropertyScope(
        val rippleSource: RippleSource,
        val density: ComposeFunction2
) {
    @Deprecated("Deprecated for naming consistency", ReplaceWith("customProperties(id)"))
    fun customPropertyAccessor(id: String, name: String) = PropertyAccessor3(this, id, name)
    fun customDp(id: String, name: String) = Distance(rippleSource.lookup(id, name, density.density))
    fun customDimension(id: String, name: String) = rippleSource.dimensionLookup(id, name, density.density)
    /**
     * Materializes the modifier with a factory that captures key1, this scope and block. Inspector
     * info is attached only when InspectorSettings reports debugging enabled.
     */
    fun Modifier3.rememberModifier(key1: Any, block: (LayoutBounds, LayoutBounds) -> Unit): Modifier3 {
        return LayoutKt3.materialize(
                this,
                if (InspectorSettings.isDebugEnabled()) ValueProvider3Impl(key1, block) else InspectorSettings.noInspectorInfo(),
                BoundsModifierFactory(key1, this@CustomPropertyScope, block)
        )
    }
    @Deprecated("Deprecated for naming consistency", ReplaceWith("customFontSize(id, name)"))
    fun customFontSizeDeprecated(id: String, name: String) = (rippleSource.lookup(id, name, density.density)).toSp()
    fun customInt(id: String, name: String) = rippleSource.lookup(id, name, density.density).toInt()
    fun customFloatValue(id: String, name: String) = rippleSource.lookup(id, name, density.density)
    fun customTextBlock(id: String) = ComposeFunction3(this, id)
    @Deprecated("Deprecated for naming consistency", ReplaceWith("customColor(id, name)"))
    fun customColorDeprecated(id: String, name: String) = rippleSource.dimensionLookup(id, name, density.density)
    /**
     * remember keyed on name keeps one state object across recompositions and rebuilds it only
     * when name changes. The accessor gets null as its second argument.
     */
    @Composable
    @Deprecated("Unnecessary composable, name is also inconsistent for custom properties", ReplaceWith("customProperties(id)"))
    fun customProperties(name: String) = remember(name) { mutableStateOf(PropertyAccessor3(this, name, null)) }
    @Deprecated("Deprecated for naming consistency", ReplaceWith("customDistance(id, name)"))
    fun customDistanceDeprecated(id: String, name: String) = Distance(rippleSource.lookup(id, name, density.density))
    fun customDimensionValue(id: String, name: String) = (rippleSource.lookup(id, name, density.density)).toSp()
    @Deprecated("Deprecated for naming consistency", ReplaceWith("customFloat(id, name)"))
    fun customFloatDeprecated(id: String, name: String) = rippleSource.lookup(id, name, density.density).toFloat()
}
