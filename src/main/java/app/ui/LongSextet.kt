package app.ui

import androidx.compose.ui.graphics.Color

/**
 * Six colour values held together and compared by value.
 */
data class LongSextet(
    val first: Color,
    val second: Color,
    val third: Color,
    val fourth: Color,
    val fifth: Color,
    val sixth: Color
)
