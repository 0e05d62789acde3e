/*
 * Resolves the given attribute against the current context's theme and returns the resolved value
 * converted to a Long.
 */
package app.ui

import androidx.compose.runtime.Composable

object ThemeResolver2 {
    @JvmStatic
    @Composable
    fun resolve(attr: Int): Long {
        val context = ViewFactory3.contextKey().current
        val themeResId = ResourceUtils2.resolveTheme()
        val resolved = ColorResourceHelper.resolve(themeResId, attr, context.theme)
        return ValueConverter.toLong(resolved)
    }
}
