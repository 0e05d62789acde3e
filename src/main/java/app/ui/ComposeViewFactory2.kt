package app.ui

import androidx.compose.ui.platform.AbstractComposeView

/** Strategy applied to an [AbstractComposeView]. */
fun interface ComposeViewFactory2 {
    /** Called with [view]; returns a no-argument callback. */
    fun createContent(view: AbstractComposeView): Resumable1<Unit>

    companion object {
        val Default: ComposeViewFactory2 = ThemeProvider.DEFAULT
    }
}
