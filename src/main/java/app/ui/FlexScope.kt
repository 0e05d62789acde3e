/*
 * A layout scope marker interface offering a weight modifier, which defaults to 1f.
 */
package app.ui

import androidx.compose.foundation.layout.LayoutScopeMarker

@LayoutScopeMarker
interface FlexScope : BindingHolder {

    fun Modifier.weight(weight: Float = 1f): Modifier

}
