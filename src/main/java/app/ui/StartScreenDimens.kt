package app.ui

import androidx.compose.ui.unit.dp

/** Fixed sizes of the start screen. */
object StartScreenDimens {
    val logoAreaSize = 160.dp
}
