package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/** The theme as the text composables read it: `LocalAppTheme.current.colors` are the colours AppTheme provides. */
object LocalAppTheme {
    val current: Theme
        @Composable @ReadOnlyComposable get() = Theme(LocalAppColors.current)

    class Theme(val colors: AppColors)
}

/** A notice card's background: the warning one when [alert], else the information one. */
fun backgroundColor(colors: AppColors, alert: Boolean): Color =
    if (alert) colors.notice.warningBackground else colors.notice.infoBackground

/** A notice card's accent stripe: the warning colour when [alert], else the information colour. */
fun borderColor(colors: AppColors, alert: Boolean): Color =
    if (alert) colors.notice.warningIcon else colors.notice.infoIcon

/** A stripe [width] wide in [color] along the start edge. */
fun Modifier.accentBorder(width: Dp, color: Color): Modifier = drawBehind {
    val stripe = width.toPx()
    val x = if (layoutDirection == LayoutDirection.Rtl) size.width - stripe else 0f
    drawRect(color, Offset(x, 0f), Size(stripe, size.height))
}
