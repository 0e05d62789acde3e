package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration

/** The links' style in the app's theme: its link colour, underlined. */
object LinkStyleDefaults {
    @Composable
    fun styles(): SpanStyle = SpanStyle(color = LocalAppColors.current.link.text, textDecoration = TextDecoration.Underline)
}
