package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** padding(horizontal, vertical) with its defaults, for written-out layout code (bit 2: no vertical padding). */
object PaddingModifiers {
    @JvmStatic
    fun pad(modifier: Modifier, horizontal: Dp, vertical: Float, defaults: Int, marker: Any?): Modifier =
        modifier.padding(horizontal = horizontal, vertical = if (defaults and 2 != 0) 0.dp else vertical.dp)
}
