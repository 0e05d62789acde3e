/*
 * Builds a two-tone triangle icon on first access and stores it in a file-level variable, so later
 * reads return the same ImageVector.
 */
package app.ui

import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector

private var cachedIcon: ImageVector? = null

val IconGroup.iconFactory22: ImageVector
    get() {
        cachedIcon?.let { return it }
        val icon = materialIcon(
            name = StringDecoder.decode("", (Seeds.seed() xor 0xffffb191.toInt()).toShort()),
            autoMirror = false,
        ) {
            // The inner triangle is filled at 30% alpha to give the lighter tone.
            materialPath(fillAlpha = 0.3f, strokeAlpha = 0.3f) {
                moveTo(10f, 8.64f)
                verticalLineToRelative(6.72f)
                lineTo(15.27f, 12f)
                close()
            }
            materialPath {
                moveTo(8f, 19f)
                lineToRelative(11f, -7f)
                lineTo(8f, 5f)
                verticalLineToRelative(14f)
                close()
                // This inner triangle is traced opposite to the outer one, so it cuts a hole that
                // the 30% layer shows through.
                moveTo(10f, 8.64f)
                lineTo(15.27f, 12f)
                lineTo(10f, 15.36f)
                lineTo(10f, 8.64f)
                close()
            }
        }.also { cachedIcon = it }
        return icon
    }
