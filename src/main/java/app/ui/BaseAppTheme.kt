package app.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * The theme AppThemeKt.AppTheme gives while the app's own theme file (AppThemeKt.kt: its colours, dimensions and
 * typography types are missing) is out of the build: Material's light or dark scheme ([darkTheme] null: the system's).
 */
@Composable
fun BaseAppTheme(darkTheme: Boolean?, content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = if (darkTheme ?: isSystemInDarkTheme()) darkColorScheme() else lightColorScheme(),
        content = content,
    )
}
