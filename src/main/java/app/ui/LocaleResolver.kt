package app.ui

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import java.util.Locale

/**
 * Provides the app-level default Locale, taken from the current configuration.
 */
class LocaleResolver {
    @Composable
    fun defaultLocale(): Locale {
        // Primary locale of the current configuration.
        val cfg: Configuration = LocalConfiguration.current
        return cfg.locales[0]
    }
}
