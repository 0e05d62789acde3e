package app.ui

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The start page's colours. */
class StartPageColors(private val background: Color = Color(0xFFE8E7E3)) {
    fun background(): Color = background
}

/** The start page's spacings. */
class StartPageSpacing(val small: Dp = 8.dp, val medium: Dp = 16.dp) {
    fun paddingDefault(): Dp = medium
}

val LocalColors = staticCompositionLocalOf { StartPageColors() }

val LocalSpacing = staticCompositionLocalOf { StartPageSpacing() }
