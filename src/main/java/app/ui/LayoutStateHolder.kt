/*
 * Holds layout attributes as delegated properties: width, height and offset start at 1, weight at
 * 0, and alignment at null.
 */
package app.ui

import androidx.compose.foundation.layout.LayoutScopeMarker

@LayoutScopeMarker
class LayoutStateHolder : AttributeHolder(null) {
    var width by create(1F)

    var height by create(1F)

    var offset by create(1F)

    var weight by create(0F)

    var alignment by createNullable(null as NamedType?)
}
