/*
 * Builds a navigation rail item and a label item from fixed size and color constants, and exposes
 * those constants through plain getters. NavigationRailItem chooses its vertical paddings by icon
 * position and passes them, with everything else it receives, to ContentHost.drawBox. LabelItem
 * wraps its content in LayoutHost.drawBox. computeIndicatorOffset turns a label count and a rail
 * width into a rounded offset.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

private val IconSize: Dp = 24.dp
private val ItemHeight: Dp = 56.dp

// Indicator height when the icon sits above the label.
private val TopIndicatorHeight: Dp = 32.dp

// Indicator height when the icon sits before the label.
private val StartIndicatorHeight: Dp = 40.dp

private val IndicatorShape: TextStyleToken = TextStyleToken.Unit
private val IndicatorShapeKind: ShapeKind = ShapeKind.Default

private val ActiveColor: ColorSpec = ColorSpec.Primary
private val ActiveIndicatorColor: ColorSpec = ActiveColor
private val InactiveColor: ColorSpec = ColorSpec.OnSurface
private val LabelColor: ColorSpec = ColorSpec.Label
private val InactiveLabelColor: ColorSpec = LabelColor

private val ExpandedWidth: Dp = 64.dp

private val IndicatorWidth: Dp = 6.dp

// Space between the icon and the edge of the indicator, per icon position.
private val TopIndicatorPadding: Dp = (TopIndicatorHeight - IconSize) / 2f
/**
 * Centers the icon in the item height: (56 - 24) / 2 = 16dp.
 */
private val TopOffset: Dp = (ItemHeight - IconSize) / 2f
/**
 * (40 - 24) / 2 = 8dp, against (32 - 24) / 2 = 4dp for the top layout above.
 */
private val StartIndicatorPadding: Dp = (StartIndicatorHeight - IconSize) / 2f

private val IndicatorPadding: Dp = 4.dp

private val MinPadding: Dp = 16.dp

private val PaddingEnd: Dp = 4.dp

@Composable
fun NavigationRailItem(
    selected: Boolean,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: @Composable (() -> Unit)? = null,
    badge: @Composable (() -> Unit)? = null,
    iconPosition: IconPosition = IconPosition.Top,
    colors: NavigationRailItemColors = NavigationRailItemDefaults.colors(),
    interactionSource: ItemInteractionSource? = null,
) {
    // A caller-supplied source takes precedence; otherwise remember keeps one instance across
    // recompositions of this item.
    val itemInteractionSource = interactionSource ?: remember { ItemInteractionSource() }
    // Paddings depend on whether the icon is placed above or before the label.
    val isTop = iconPosition == IconPosition.Top
    // A top icon gets TopOffset (16dp) and 4dp indicator padding; a start icon gets MinPadding,
    // also 16dp, and 8dp indicator padding. The other sizes are the same for both positions.
    ContentHost.drawBox(
        selected = selected,
        onClick = onClick,
        icon = icon,
        indicatorShape = IndicatorShape.value,
        labelStyle = IndicatorShapeKind.value,
        itemHeight = ItemHeight,
        verticalPadding = if (isTop) TopOffset else MinPadding,
        indicatorVerticalPadding = if (isTop) TopIndicatorPadding else StartIndicatorPadding,
        indicatorPadding = IndicatorPadding,
        paddingEnd = PaddingEnd,
        indicatorWidth = IndicatorWidth,
        colors = colors,
        modifier = modifier,
        enabled = enabled,
        label = label,
        badge = badge,
        iconPosition = iconPosition,
        interactionSource = itemInteractionSource,
    )
}

@Composable
fun LabelItem(
    modifier: Modifier = Modifier,
    containerColor: Color = LabelItemDefaults.containerColor,
    contentColor: Color = LabelItemDefaults.contentColor,
    colors: LabelItemColors = LabelItemDefaults.colors,
    alignment: Int = LabelItemDefaults.alignment,
    content: @Composable () -> Unit,
) {
    // The two colors go to the host box, while the modifier is handed to LabelItemContent inside
    // it rather than to the box.
    LayoutHost.drawBox(
        color = containerColor,
        contentColor = contentColor,
    ) {
        LabelItemContent(modifier, colors, alignment, content)
    }
}

fun getActiveIndicatorColor(): ColorSpec = ActiveIndicatorColor

fun getTopOffset(): Dp = TopOffset

/**
 * Public wrapper around indicatorOffsetFor; the result is in the same units as railWidth, rounded
 * to the nearest whole number.
 */
fun computeIndicatorOffset(labelCount: Int, railWidth: Int): Int =
    indicatorOffsetFor(labelCount, railWidth)

fun getExpandedWidth(): Dp = ExpandedWidth

fun getPaddingEnd(): Dp = PaddingEnd

fun getInactiveColor(): ColorSpec = InactiveColor

// Half of the width left after (labelCount + 3) tenths of it; none beyond six labels.
private fun indicatorOffsetFor(labelCount: Int, railWidth: Int): Int {
    // With seven or more labels the offset is 0; at six labels it is already only 5 percent of the
    // width.
    if (labelCount > 6) {
        return 0
    }
    // Example: 2 labels on a width of 200 give (100 - 50) / 2 / 100 * 200 = 50. The subtraction is
    // done in integers, the division in floats, then roundToInt.
    return ((100 - (labelCount + 3) * 10) / 2.0f / 100 * railWidth).roundToInt()
}

fun getLabelColor(): ColorSpec = LabelColor

fun getIndicatorWidth(): Dp = IndicatorWidth

fun getMinPadding(): Dp = MinPadding

fun getIndicatorPadding(): Dp = IndicatorPadding

fun getActiveColor(): ColorSpec = ActiveColor

fun getTopIndicatorPadding(): Dp = TopIndicatorPadding

fun getStartIndicatorPadding(): Dp = StartIndicatorPadding

fun getInactiveLabelColor(): ColorSpec = InactiveLabelColor
