/*
 * Defines spacing values and two composables for drawing badges. drawLayout paints a badge
 * container that is a small empty dot without content, or a larger padded pill with content.
 * drawPair lays out an anchor with a badge at its top-end corner. It records its own window
 * position and its parent's bounds during positioning, then uses them in a later measure pass to
 * shift the badge back inside the parent. The file suppression lets the code use internal
 * Material3 members such as BadgeTokens and ProvideContentColorTextStyle.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BadgeDefaults
import androidx.compose.material3.ProvideContentColorTextStyle
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.tokens.BadgeTokens
import androidx.compose.material3.value
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Used by drawPair as badge offsets: large and medium for a labelled badge, small for a dot. The
 * extra-small value is drawLayout's horizontal padding.
 */
val largeSpacing = 14.dp
val xsSpacing = 4.dp
val mediumSpacing = 12.dp
val smallSpacing = 6.dp

@Composable
fun drawLayout(
    modifier: Modifier = Modifier,
    containerColor: Color = BadgeDefaults.containerColor,
    contentColor: Color = contentColorFor(containerColor),
    content: @Composable (RowScope.() -> Unit)? = null
) {
    // The content check picks both size and shape, so an empty badge gets the small token size, no
    // padding and no children.
    val size = if (content != null) BadgeTokens.LargeSize else BadgeTokens.Size
    val shape = if (content != null) BadgeTokens.LargeShape.value else BadgeTokens.Shape.value

    Row(
        modifier = modifier
            .defaultMinSize(minWidth = size, minHeight = size)
            .background(color = containerColor, shape = shape)
            .then(if (content != null) Modifier.padding(horizontal = xsSpacing) else Modifier),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        if (content != null) {
            // Content inherits the given color and the large label font, so plain Text in it needs
            // no styling.
            ProvideContentColorTextStyle(
                contentColor = contentColor,
                textStyle = BadgeTokens.LargeLabelTextFont.value
            ) {
                content()
            }
        }
    }
}

@Composable
fun drawPair(
    badge: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    // These hold the layout's window position from onGloballyPositioned. The first measure pass
    // sees the zero defaults, and the recorded values only apply on a later pass.
    var anchorLeft by remember { mutableFloatStateOf(0f) }
    var anchorTop by remember { mutableFloatStateOf(0f) }
    // Infinite bounds until the surrounding layout has been positioned.
    var boundsRight by remember { mutableFloatStateOf(Float.POSITIVE_INFINITY) }
    // With infinite defaults, neither clamp check below can pass until real parent bounds arrive.
    var boundsTop by remember { mutableFloatStateOf(Float.NEGATIVE_INFINITY) }

    Layout(
        content = {
            Box(
                modifier = Modifier.layoutId(""),
                contentAlignment = Alignment.Center,
                content = content
            )
            Box(modifier = Modifier.layoutId(""), content = badge)
        },
        modifier = modifier.onGloballyPositioned { coordinates ->
            val bounds = coordinates.boundsInWindow()
            anchorLeft = bounds.left
            anchorTop = bounds.top
            // With no parent coordinates, the bounds keep their infinite defaults and the badge is
            // never shifted.
            val parentBounds = coordinates.parentLayoutCoordinates?.boundsInWindow()
            if (parentBounds != null) {
                boundsRight = parentBounds.right
                boundsTop = parentBounds.top
            }
        }
    ) { measurables, constraints ->
        // The first child is the anchor, the second one the badge.
        val anchorPlaceable = measurables[0].measure(constraints)
        // Zero minimums let the badge measure smaller than the anchor's constraints.
        val badgePlaceable = measurables[1].measure(constraints.copy(minWidth = 0, minHeight = 0))

        // A badge wider than it is tall is treated as labelled and offset further in.
        val hasLabel = badgePlaceable.width > badgePlaceable.height
        // At density 1 with a 24px anchor, a 6px dot lands at (18, 0), and a 30×16 label lands at
        // (12, -2).
        var badgeX = anchorPlaceable.width -
            if (hasLabel) mediumSpacing.roundToPx() else smallSpacing.roundToPx()
        var badgeY = -badgePlaceable.height +
            if (hasLabel) largeSpacing.roundToPx() else smallSpacing.roundToPx()

        // Keep the badge inside the bounds of the surrounding layout.
        val badgeTop = anchorTop + badgeY
        val badgeRight = anchorLeft + badgeX + badgePlaceable.width
        // If anchorLeft is 300, badgeX 12 and width 30, the right edge is 342. Against a parent
        // right of 330, badgeX drops by 12 to 0.
        if (badgeRight > boundsRight) {
            badgeX -= (badgeRight - boundsRight).roundToInt()
        }
        // A badge rising above the parent's top is pushed down by the overshoot.
        if (badgeTop < boundsTop) {
            badgeY += (boundsTop - badgeTop).roundToInt()
        }

        // Only the anchor's size is reported, so a badge placed at a negative or overhanging
        // offset draws outside this layout's bounds.
        layout(anchorPlaceable.width, anchorPlaceable.height) {
            anchorPlaceable.placeRelative(0, 0)
            badgePlaceable.placeRelative(badgeX, badgeY)
        }
    }
}
