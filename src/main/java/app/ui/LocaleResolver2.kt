package app.ui

import androidx.compose.runtime.Composable
import java.util.Locale

object LocaleResolver2 {
    @Composable
    fun resolveLocale(): Locale {
        val saveableState2Class = Constants.locale
        val defaultLocale = saveableState2Class.defaultLocale()
        return defaultLocale
    }
}
