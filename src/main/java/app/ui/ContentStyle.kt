package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** The padding a screen's content keeps inside its frame (ContentDefaults.remember); the start page's is none. */
class ContentStyle(private val padding: Float) {
    fun insets(): PaddingValues = PaddingValues(padding.dp)

    companion object {
        @JvmField
        val defaultStyle = ContentStyle(0f)
    }
}
