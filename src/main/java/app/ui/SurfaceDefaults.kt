/*
 * Provides Compose building blocks for a chip-style menu: a color set of type Quintet, a scrolling
 * container, a single clickable row, and a popup holding a lazy list. Chip picks its text and icon
 * colors from the Quintet according to its enabled flag. ChipMenu uses only the Quintet's
 * background color. ThemedChipMenu gets its Quintet from resolveChipColors, which reads attributes
 * from platform styles and falls back to DefaultColors for anything it cannot resolve.
 */
package app.ui

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties

/**
 * Alpha applied to the content color for disabled text and icons, so disabled items use black at
 * 0.38 alpha.
 */
const val DisabledAlpha = 0.38f


/**
 * Shared by every ChipMenu; a focusable popup can take focus, so back presses and outside clicks
 * reach onDismissRequest.
 */
val DefaultOptions = PopupProperties(focusable = true)


/**
 * Built once when the file is loaded: a white container with black content, and a faded black for
 * the disabled states.
 */
val DefaultColors: Quintet = run {
    val containerColor = Color.White
    val contentColor = Color.Black
    Quintet(
        backgroundColor = containerColor,
        enabledTextColor = contentColor,
        enabledIconColor = contentColor,
        disabledTextColor = contentColor.copy(alpha = DisabledAlpha),
        disabledIconColor = contentColor.copy(alpha = DisabledAlpha),
    )
}


/**
 * Returns the same shared instance on every call; resolveChipColors uses it as the source of its
 * fallbacks.
 */
fun defaultColors(): Quintet = DefaultColors


/**
 * The caller's modifier is applied first. Padding comes before verticalScroll, so the vertical
 * padding sits outside the scrolling area and does not scroll with the content.
 */
@Composable
fun ChipWithContent(
    colors: Quintet,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier
            .shadow(elevation = ChipTokens.Elevation, shape = RoundedCornerShape(ChipTokens.CornerRadius))
            .background(colors.backgroundColor)
            .clip(RectangleShape)
            .padding(vertical = ChipTokens.VerticalPadding)
            .verticalScroll(rememberScrollState()),
        content = content,
    )
}


@Composable
fun Chip(
    text: String,
    enabled: Boolean,
    colors: Quintet,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable (Color) -> Unit)? = null,
    onClick: () -> Unit,
) {
    val verticalAlignment = ChipTokens.ItemAlignment
    val horizontalArrangement = Arrangement.spacedBy(ChipTokens.ItemSpacing)
    // Keyed on enabled and onClick, so a new lambda is built only when one of them changes; the
    // enabled check repeats the clickable flag.
    val clickAction = remember(enabled, onClick) { { if (enabled) onClick() } }
    Row(
        modifier = modifier
            .clickable(enabled = enabled, onClickLabel = text, onClick = clickAction)
            .fillMaxWidth()
            .sizeIn(
                minWidth = ChipTokens.ItemMinWidth,
                minHeight = ChipTokens.ItemHeight,
                maxWidth = ChipTokens.ItemMaxWidth,
                maxHeight = ChipTokens.ItemHeight,
            )
            .padding(horizontal = ChipTokens.ItemSpacing),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment,
    ) {
        // The icon slot has a fixed width of IconSize. The slot passes the icon a color that
        // matches the enabled state, so the caller can tint it.
        if (leadingIcon != null) {
            Box(
                Modifier.sizeIn(
                    minWidth = ChipTokens.IconSize,
                    maxWidth = ChipTokens.IconSize,
                    maxHeight = ChipTokens.IconSize,
                )
            ) {
                leadingIcon(if (enabled) colors.enabledIconColor else colors.disabledIconColor)
            }
        }
        // weight(1f) gives the text whatever row width is left after the icon and the spacing, and
        // maxLines keeps it to a single line.
        BasicText(
            text = text,
            modifier = Modifier.weight(1f),
            style = ChipTokens.textStyle(if (enabled) colors.enabledTextColor else colors.disabledTextColor),
            maxLines = 1,
        )
    }
}


/**
 * The popup is placed by positionProvider and closes only through onDismissRequest; content is a
 * builder for the lazy list's items.
 */
@Composable
fun ChipMenu(
    positionProvider: PopupPositionProvider,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    colors: Quintet,
    content: LazyListScope.() -> Unit,
) {
    Popup(
        popupPositionProvider = positionProvider,
        onDismissRequest = onDismissRequest,
        properties = DefaultOptions,
    ) {
        LazyColumn(
            modifier = modifier.background(colors.backgroundColor),
            content = content,
        )
    }
}


// Same as ChipMenu, with colors taken from the platform popup menu styles.
@Composable
fun ThemedChipMenu(
    positionProvider: PopupPositionProvider,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    content: LazyListScope.() -> Unit,
) {
    ChipMenu(positionProvider, onDismissRequest, modifier, resolveChipColors(), content)
}

fun warmUp() = Unit


// Resolves the colors from the given styles, falling back to DefaultColors where a style sets none.
@Composable
fun resolveChipColors(
    @StyleRes containerStyle: Int = android.R.style.Widget_PopupMenu,
    @StyleRes textStyle: Int = android.R.style.TextAppearance_Widget_PopupMenu_Large,
): Quintet {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // Keyed on context and configuration, so the styles are read again after a configuration
    // change and are cached across ordinary recompositions.
    val colors = remember(context, configuration) {
        val fallback = defaultColors()
        val backgroundColor = resolveColor(
            context = context,
            styleRes = containerStyle,
            attr = android.R.attr.colorBackground,
            fallback = fallback.backgroundColor,
        )
        // Returns null when the style sets no textColorPrimary; the enabledColor and disabledColor
        // extensions then fall back to DefaultColors.
        val textColors = resolveColorStateList(
            context = context,
            styleRes = textStyle,
            attr = android.R.attr.textColorPrimary,
        )
        val enabledColor = textColors.enabledColor(fallback.enabledTextColor)
        val disabledColor = textColors.disabledColor(fallback.disabledTextColor)
        // Icons share the text colors for both states.
        Quintet(
            backgroundColor = backgroundColor,
            enabledTextColor = enabledColor,
            enabledIconColor = enabledColor,
            disabledTextColor = disabledColor,
            disabledIconColor = disabledColor,
        )
    }
    return colors
}

fun resolveColor(
    context: Context,
    @StyleRes styleRes: Int,
    @AttrRes attr: Int,
    fallback: Color,
): Color {
    // Index 0 below refers to the only attribute in this array.
    val resolved = context.obtainStyledAttributes(styleRes, intArrayOf(attr))
    val fallbackArgb = fallback.toArgb()
    val color = resolved.getColor(0, fallbackArgb)
    // The TypedArray must be recycled after use and must not be read afterwards.
    resolved.recycle()
    // An unset attribute returns fallbackArgb, so the original fallback Color object is returned
    // rather than a new Color built from its ARGB value.
    return if (color == fallbackArgb) fallback else Color(color)
}

fun resolveColorStateList(
    context: Context,
    @StyleRes styleRes: Int,
    @AttrRes attr: Int,
): ColorStateList? {
    val resolved = context.obtainStyledAttributes(styleRes, intArrayOf(attr))
    // also recycles the array only after the ColorStateList has been taken out of it.
    return resolved.getColorStateList(0).also { resolved.recycle() }
}

/**
 * Looks up the color for the state set containing state_enabled; a null list, or a result equal to
 * the fallback's ARGB, gives back fallback itself.
 */
fun ColorStateList?.enabledColor(fallback: Color): Color =
    this?.getColorForState(intArrayOf(android.R.attr.state_enabled), fallback.toArgb())
        ?.takeIf { it != fallback.toArgb() }?.let { Color(it) } ?: fallback

/**
 * A negated state attribute means that state is absent, so this looks up the disabled color, with
 * the same fallback rule as enabledColor.
 */
fun ColorStateList?.disabledColor(fallback: Color): Color =
    this?.getColorForState(intArrayOf(-android.R.attr.state_enabled), fallback.toArgb())
        ?.takeIf { it != fallback.toArgb() }?.let { Color(it) } ?: fallback
