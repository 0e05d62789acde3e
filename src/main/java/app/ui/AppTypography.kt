package app.ui

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.text.TextStyle

/** The app's text styles that AppTheme provides ([LocalAppTypography]). */
class AppTypography(val button: TextStyle, val subtitle: TextStyle, val body: TextStyle, val title: TextStyle, val label: TextStyle)

val LocalAppTypography = compositionLocalOf<AppTypography> { error("") }
