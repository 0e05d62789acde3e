package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/** The modifier filling the width when [fill] is set, as is otherwise. */
object Axis1 {
    fun withFlag(modifier: Modifier, fill: Boolean): Modifier = if (fill) modifier.fillMaxWidth() else modifier
}
