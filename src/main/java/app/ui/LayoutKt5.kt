/*
 * Builds one selectable navigation item and lays out its parts. NavigationItem colors the icon and
 * label, wraps the icon in a BadgedBox when a badge is given, makes the whole box a selectable tab
 * and animates a selection progress from 0 to 1. It then hands everything to NavigationItemLayout.
 * That function emits ripple, indicator, icon and optional label children and picks one of two
 * measure policies from the label and icon position. The three MeasureScope extensions size the
 * item and place those measured children. The item width reported by onSizeChanged feeds back into
 * the ripple offset on the next composition.
 */
package app.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Length of the tween that moves the selection progress between 0 and 1, so the indicator fades in
 * or out over this many milliseconds.
 */
const val ItemAnimationDurationMillis: Int = 100

val TagPrimary: String = ""

val TagSecondary: String = ""

val TagTertiary: String = ""

val TagQuaternary: String = ""

val ItemMinWidth: Dp = ItemTokens.containerMinWidth

val ItemMinHeight: Dp = ItemTokens.containerMinHeight

/**
 * Vertical part of the ripple offset used when the icon sits on top of the label.
 */
val IndicatorVerticalOffset: Dp = 12.dp

@Composable
fun NavigationItem(
    selected: Boolean,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    labelTextStyle: TextStyle,
    indicatorShape: Shape,
    indicatorWidth: Dp,
    indicatorHorizontalPadding: Dp,
    indicatorVerticalPadding: Dp,
    indicatorToLabelVerticalPadding: Dp,
    startIconToLabelHorizontalPadding: Dp,
    topIconItemVerticalPadding: Dp,
    colors: NavigationItemColors,
    modifier: Modifier,
    enabled: Boolean,
    label: (@Composable () -> Unit)?,
    badge: (@Composable () -> Unit)?,
    iconPosition: IconPosition,
    interactionSource: MutableInteractionSource
) {
    // Reads the icon color for the current selected and enabled state and provides it as
    // LocalContentColor, so icon content that reads that local picks it up.
    val styledIcon: @Composable () -> Unit = {
        val iconColor = colors.iconColor(selected = selected, enabled = enabled)
        Box(modifier = if (label != null) Modifier.clearAndSetSemantics {} else Modifier) {
            CompositionLocalProvider(LocalContentColor provides iconColor, content = icon)
        }
    }

    val iconWithBadge: @Composable () -> Unit = if (badge != null) {
        { BadgedBox(badge = { badge() }) { styledIcon() } }
    } else {
        styledIcon
    }

    // Stays null when there is no label, and that null later selects the icon-only or top-icon
    // path in NavigationItemLayout.
    val styledLabel: (@Composable () -> Unit)? = if (label != null) {
        {
            val textColor = colors.textColor(selected = selected, enabled = enabled)
            CompositionLocalProvider(
                LocalContentColor provides textColor,
                LocalTextStyle provides labelTextStyle,
                content = label
            )
        }
    } else {
        null
    }

    // Last measured width of the item in pixels; it is 0 until onSizeChanged first reports a size.
    var itemWidth by remember { mutableIntStateOf(0) }

    // The selectable modifier gets no indication of its own; its interactionSource is passed down
    // so the ripple is drawn by the ripple child instead. propagateMinConstraints passes the
    // minimum size to the inner layout.
    Box(
        modifier = modifier
            .selectable(
                selected = selected,
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Tab,
                onClick = onClick
            )
            .defaultMinSize(minWidth = ItemMinWidth, minHeight = ItemMinHeight)
            .onSizeChanged { itemWidth = it.width },
        contentAlignment = Alignment.Center,
        propagateMinConstraints = true
    ) {
        // Progress is read through a lambda further down, so the indicator's graphicsLayer alpha
        // can follow the animation without this scope reading the value.
        val animationProgress: State<Float> = animateFloatAsState(
            targetValue = if (selected) 1.0f else 0.0f,
            animationSpec = tween(ItemAnimationDurationMillis)
        )

        // With the icon on top, ripples are shifted so that they start at the indicator.
        val offsetInteractionSource: InteractionSource? = if (iconPosition == IconPosition.Top) {
            val density = LocalDensity.current
            // With itemWidth 120 px and indicatorWidth 64 dp at density 1, x = (120 - 64) / 2 = 28
            // and y = 12 px. While itemWidth is still 0, x comes out negative.
            val offset = Offset(
                (itemWidth - with(density) { indicatorWidth.roundToPx() }).toFloat() / 2,
                with(density) { IndicatorVerticalOffset.toPx() }
            )
            // Keyed on the offset, so a new mapped source is built whenever the item width or the
            // density changes.
            remember(interactionSource, offset) { MappedInteractionSource(interactionSource, offset) }
        } else {
            null
        }

        NavigationItemLayout(
            interactionSource = offsetInteractionSource ?: interactionSource,
            indicatorColor = colors.selectedIndicatorColor,
            indicatorShape = indicatorShape,
            icon = iconWithBadge,
            iconPosition = iconPosition,
            label = styledLabel,
            animationProgress = { animationProgress.value },
            indicatorHorizontalPadding = indicatorHorizontalPadding,
            indicatorVerticalPadding = indicatorVerticalPadding,
            indicatorToLabelVerticalPadding = indicatorToLabelVerticalPadding,
            startIconToLabelHorizontalPadding = startIconToLabelHorizontalPadding,
            topIconItemVerticalPadding = topIconItemVerticalPadding
        )
    }
}

@Composable
fun NavigationItemLayout(
    interactionSource: InteractionSource,
    indicatorColor: Color,
    indicatorShape: Shape,
    icon: @Composable () -> Unit,
    iconPosition: IconPosition,
    label: (@Composable () -> Unit)?,
    animationProgress: () -> Float,
    indicatorHorizontalPadding: Dp,
    indicatorVerticalPadding: Dp,
    indicatorToLabelVerticalPadding: Dp,
    startIconToLabelHorizontalPadding: Dp,
    topIconItemVerticalPadding: Dp
) {
    // A label with a non-top position takes the start-icon policy. No label, or a top icon, takes
    // the other policy, which is told whether a label exists. For example, Start with a null label
    // ends up in TopIconOrIconOnlyMeasurePolicy with false.
    val measurePolicy: MeasurePolicy = if (label != null && iconPosition != IconPosition.Top) {
        StartIconMeasurePolicy(
            animationProgress,
            indicatorHorizontalPadding,
            indicatorVerticalPadding,
            startIconToLabelHorizontalPadding
        )
    } else {
        TopIconOrIconOnlyMeasurePolicy(
            label != null,
            animationProgress,
            indicatorHorizontalPadding,
            indicatorVerticalPadding,
            indicatorToLabelVerticalPadding,
            topIconItemVerticalPadding
        )
    }

    // Children are emitted in a fixed order: ripple box, indicator box, icon, then the label only
    // when present, giving three or four children.
    Layout(
        modifier = Modifier,
        measurePolicy = measurePolicy,
        content = {
            Box(
                Modifier.layoutId("")
                    .clip(indicatorShape)
                    .indication(interactionSource, rememberRipple())
            )
            Box(
                Modifier.layoutId("")
                    .graphicsLayer { alpha = animationProgress() }
                    .background(color = indicatorColor, shape = indicatorShape)
            )
            Box(Modifier.layoutId("")) { icon() }
            if (label != null) {
                Box(Modifier.layoutId("")) { label() }
            }
        }
    )
}

/**
 * Sizes the item to the ripple child, clamped to the constraints, and positions every child with
 * horizontalOffset and verticalOffset against that size. Children are placed indicator, icon,
 * ripple, so the ripple draws over the icon. placeRelative mirrors x in right-to-left layouts.
 */
fun MeasureScope.placeIcon(
    iconPlaceable: Placeable,
    indicatorRipplePlaceable: Placeable,
    indicatorPlaceable: Placeable,
    constraints: Constraints
): MeasureResult {
    val width: Int = constraints.constrainWidth(indicatorRipplePlaceable.width)
    val height: Int = constraints.constrainHeight(indicatorRipplePlaceable.height)
    val indicatorX: Int = horizontalOffset(indicatorPlaceable, width, 2)
    val indicatorY: Int = verticalOffset(indicatorPlaceable, height, 2)
    val iconX: Int = horizontalOffset(iconPlaceable, width, 2)
    val iconY: Int = verticalOffset(iconPlaceable, height, 2)
    val rippleX: Int = horizontalOffset(indicatorRipplePlaceable, width, 2)
    val rippleY: Int = verticalOffset(indicatorRipplePlaceable, height, 2)
    return layout(width, height) {
        indicatorPlaceable.placeRelative(indicatorX, indicatorY)
        iconPlaceable.placeRelative(iconX, iconY)
        indicatorRipplePlaceable.placeRelative(rippleX, rippleY)
    }
}

/**
 * Lays the icon over the label. Width is the larger of label and ripple, and height adds
 * topIconItemVerticalPadding above and below. Example at density 1 with paddings of 12 (top), 4
 * (indicator) and 4 (indicator to label), ripple 32 and label 16: contentHeight = 52 and height =
 * 76.
 */
fun MeasureScope.placeLabelAndTopIcon(
    labelPlaceable: Placeable,
    iconPlaceable: Placeable,
    indicatorRipplePlaceable: Placeable,
    indicatorPlaceable: Placeable,
    constraints: Constraints,
    indicatorToLabelVerticalPadding: Dp,
    indicatorVerticalPadding: Dp,
    topIconItemVerticalPadding: Dp
): MeasureResult {
    val width: Int = constraints.constrainWidth(maxOf(labelPlaceable.width, indicatorRipplePlaceable.width))
    val rippleHeight: Float = indicatorRipplePlaceable.height.toFloat()
    val contentHeight: Float = indicatorToLabelVerticalPadding.toPx() + rippleHeight + labelPlaceable.height
    val height: Int = constraints.constrainHeight((topIconItemVerticalPadding.toPx() * 2 + contentHeight).roundToInt())
    // Same example: iconY = 12 + 4 = 16, so the indicator top is 16 - 4 = 12. With a 24 px icon,
    // iconBottom = 40 and labelY = 8 + 40 = 48.
    val iconY: Int = (topIconItemVerticalPadding + indicatorVerticalPadding).roundToPx()
    val iconX: Int = horizontalOffset(iconPlaceable, width, 2)
    val indicatorX: Int = horizontalOffset(indicatorPlaceable, width, 2)
    val indicatorY: Int = iconY - indicatorVerticalPadding.roundToPx()
    val labelX: Int = horizontalOffset(labelPlaceable, width, 2)
    val iconBottom: Int = iconPlaceable.height + iconY
    val labelY: Int = (indicatorToLabelVerticalPadding + indicatorVerticalPadding).roundToPx() + iconBottom
    val rippleX: Int = horizontalOffset(indicatorRipplePlaceable, width, 2)
    return layout(width, height) {
        indicatorPlaceable.placeRelative(indicatorX, indicatorY)
        labelPlaceable.placeRelative(labelX, labelY)
        iconPlaceable.placeRelative(iconX, iconY)
        // The ripple shares the indicator's top instead of being offset vertically within the
        // item.
        indicatorRipplePlaceable.placeRelative(rippleX, indicatorY)
    }
}

/**
 * Puts the icon and label side by side inside a box the size of the ripple child, clamped to the
 * constraints. The indicator and ripple use the offset helpers, while the icon and label x
 * positions are computed here.
 */
fun MeasureScope.placeLabelAndStartIcon(
    labelPlaceable: Placeable,
    iconPlaceable: Placeable,
    indicatorRipplePlaceable: Placeable,
    indicatorPlaceable: Placeable,
    constraints: Constraints,
    startIconToLabelHorizontalPadding: Dp
): MeasureResult {
    val width: Int = constraints.constrainWidth(indicatorRipplePlaceable.width)
    val height: Int = constraints.constrainHeight(indicatorRipplePlaceable.height)
    val indicatorX: Int = horizontalOffset(indicatorPlaceable, width, 2)
    val indicatorY: Int = verticalOffset(indicatorPlaceable, height, 2)
    val iconY: Int = verticalOffset(iconPlaceable, height, 2)
    val labelY: Int = verticalOffset(labelPlaceable, height, 2)
    val iconWidth: Int = iconPlaceable.width
    val iconAndPaddingWidth: Int = startIconToLabelHorizontalPadding.roundToPx() + iconWidth
    // Icon and label are centered together as one row.
    val iconX: Int = (width - (labelPlaceable.width + iconAndPaddingWidth)) / 2
    val iconEnd: Int = iconPlaceable.width + iconX
    val labelX: Int = startIconToLabelHorizontalPadding.roundToPx() + iconEnd
    val rippleX: Int = horizontalOffset(indicatorRipplePlaceable, width, 2)
    val rippleY: Int = verticalOffset(indicatorRipplePlaceable, height, 2)
    return layout(width, height) {
        indicatorPlaceable.placeRelative(indicatorX, indicatorY)
        labelPlaceable.placeRelative(labelX, labelY)
        iconPlaceable.placeRelative(iconX, iconY)
        indicatorRipplePlaceable.placeRelative(rippleX, rippleY)
    }
}
