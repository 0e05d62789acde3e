/*
 * Converts in both directions between Shader.TileMode values and ValueMode integers. DECAL is only
 * handled on SDK 31 and later. Unmatched inputs fall back to Plain or CLAMP.
 */
package app.ui

import android.graphics.Shader
import android.os.Build

@Suppress("DEPRECATION")
internal fun tileModeToInt(mode: Shader.TileMode): Int {
    return when (mode) {
        Shader.TileMode.CLAMP -> ValueMode.Plain
        Shader.TileMode.REPEAT -> ValueMode.Italic
        Shader.TileMode.MIRROR -> ValueMode.Underline
        else -> if (Build.VERSION.SDK_INT >= 31) {
            when (mode) {
                Shader.TileMode.DECAL -> TileModeConstants.decalValue()
                else -> ValueMode.Plain
            }
        } else {
            ValueMode.Plain
        }
    }
}

internal fun intToTileMode(value: Int): Shader.TileMode {
    return when (value) {
        ValueMode.Plain -> Shader.TileMode.CLAMP
        ValueMode.Italic -> Shader.TileMode.REPEAT
        ValueMode.Underline -> Shader.TileMode.MIRROR
        // Bold maps to TileModeConstants.decalTileMode() on SDK 31 and later, and to CLAMP on
        // older devices.
        ValueMode.Bold -> {
            if (Build.VERSION.SDK_INT >= 31) {
                when {
                    else -> TileModeConstants.decalTileMode()
                }
            } else {
                Shader.TileMode.CLAMP
            }
        }
        else -> { Shader.TileMode.CLAMP }
    }
}

/**
 * On SDK 31 and later every mode counts as supported; below that only Bold is rejected.
 */
internal fun supportsTileMode(mode: Int): Boolean {
    return if (Build.VERSION.SDK_INT >= 31) true else mode != ValueMode.Bold
}
