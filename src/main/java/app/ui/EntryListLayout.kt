package app.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The start page's layout values: the logo's share of the window, paddings, the large-font scale, the columns. */
class EntryListLayout(
    val itemPadding: Dp = 8.dp,
    val maxItemsInEachRow: Int = 2,
    val entryMinWidth: Dp = 240.dp,
) {
    fun logoPortrait(): Float = 0.08f

    fun logoLandscape(): Float = 0.04f

    fun logoHeightRatio(): Float = 0.18f

    fun logoWidth(): Dp = 96.dp

    fun logoBottomPadding(): Dp = 16.dp

    fun logoEndPadding(): Dp = 24.dp

    fun largeFontScale(): Float = 1.3f

    fun horizontalPadding(): Dp = 16.dp
}
