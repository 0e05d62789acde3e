/*
 * Converts blend modes between StringMode constants and Android's BlendMode and PorterDuff.Mode
 * types. Each lookup from a StringMode tests the constants in a fixed order through matches and
 * returns the first hit, and source-over is the fallback when nothing fits. The BlendMode
 * conversions need API 29, while the PorterDuff conversion covers a smaller set and works on any
 * level. isPorterDuffSupported uses that PorterDuff table to decide whether a mode can be
 * represented on the running API level.
 */
package app.ui

import android.graphics.BlendMode
import android.graphics.PorterDuff
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Needs API 29 because android.graphics.BlendMode exists only from that level on, so callers must
 * check the SDK version before calling.
 */
@RequiresApi(29)
internal fun toAndroidBlendMode(mode: StringMode): BlendMode {
    val blendConstants = StringMode.constants
    // Branches run top to bottom and the first constant that matches wins; a mode matching none of
    // them becomes SRC_OVER rather than failing.
    return when {
        mode.matches(blendConstants.clear) -> BlendMode.CLEAR
        mode.matches(blendConstants.src) -> BlendMode.SRC
        mode.matches(blendConstants.dst) -> BlendMode.DST
        mode.matches(blendConstants.srcOver) -> BlendMode.SRC_OVER
        mode.matches(blendConstants.dstOver) -> BlendMode.DST_OVER
        mode.matches(blendConstants.srcIn) -> BlendMode.SRC_IN
        mode.matches(blendConstants.dstIn) -> BlendMode.DST_IN
        mode.matches(blendConstants.srcOut) -> BlendMode.SRC_OUT
        mode.matches(blendConstants.dstOut) -> BlendMode.DST_OUT
        mode.matches(blendConstants.srcAtop) -> BlendMode.SRC_ATOP
        mode.matches(blendConstants.dstAtop) -> BlendMode.DST_ATOP
        mode.matches(blendConstants.xor) -> BlendMode.XOR
        mode.matches(blendConstants.plus) -> BlendMode.PLUS
        mode.matches(blendConstants.modulate) -> BlendMode.MODULATE
        mode.matches(blendConstants.screen) -> BlendMode.SCREEN
        mode.matches(blendConstants.overlay) -> BlendMode.OVERLAY
        mode.matches(blendConstants.darken) -> BlendMode.DARKEN
        mode.matches(blendConstants.lighten) -> BlendMode.LIGHTEN
        mode.matches(blendConstants.colorDodge) -> BlendMode.COLOR_DODGE
        mode.matches(blendConstants.colorBurn) -> BlendMode.COLOR_BURN
        mode.matches(blendConstants.hardLight) -> BlendMode.HARD_LIGHT
        mode.matches(blendConstants.softLight) -> BlendMode.SOFT_LIGHT
        mode.matches(blendConstants.difference) -> BlendMode.DIFFERENCE
        mode.matches(blendConstants.exclusion) -> BlendMode.EXCLUSION
        mode.matches(blendConstants.multiply) -> BlendMode.MULTIPLY
        mode.matches(blendConstants.hue) -> BlendMode.HUE
        mode.matches(blendConstants.saturation) -> BlendMode.SATURATION
        mode.matches(blendConstants.color) -> BlendMode.COLOR
        mode.matches(blendConstants.luminosity) -> BlendMode.LUMINOSITY
        else -> BlendMode.SRC_OVER
    }
}

/**
 * Reverse of toAndroidBlendMode, switching on the platform enum value itself; any value not listed
 * here maps to blendConstants.srcOver.
 */
@RequiresApi(29)
internal fun BlendMode.toComposeBlendMode(): StringMode {
    val blendConstants = StringMode.constants
    return when (this) {
        BlendMode.CLEAR -> blendConstants.clear
        BlendMode.SRC -> blendConstants.src
        BlendMode.DST -> blendConstants.dst
        BlendMode.SRC_OVER -> blendConstants.srcOver
        BlendMode.DST_OVER -> blendConstants.dstOver
        BlendMode.SRC_IN -> blendConstants.srcIn
        BlendMode.DST_IN -> blendConstants.dstIn
        BlendMode.SRC_OUT -> blendConstants.srcOut
        BlendMode.DST_OUT -> blendConstants.dstOut
        BlendMode.SRC_ATOP -> blendConstants.srcAtop
        BlendMode.DST_ATOP -> blendConstants.dstAtop
        BlendMode.XOR -> blendConstants.xor
        BlendMode.PLUS -> blendConstants.plus
        BlendMode.MODULATE -> blendConstants.modulate
        BlendMode.SCREEN -> blendConstants.screen
        BlendMode.OVERLAY -> blendConstants.overlay
        BlendMode.DARKEN -> blendConstants.darken
        BlendMode.LIGHTEN -> blendConstants.lighten
        BlendMode.COLOR_DODGE -> blendConstants.colorDodge
        BlendMode.COLOR_BURN -> blendConstants.colorBurn
        BlendMode.HARD_LIGHT -> blendConstants.hardLight
        BlendMode.SOFT_LIGHT -> blendConstants.softLight
        BlendMode.DIFFERENCE -> blendConstants.difference
        BlendMode.EXCLUSION -> blendConstants.exclusion
        BlendMode.MULTIPLY -> blendConstants.multiply
        BlendMode.HUE -> blendConstants.hue
        BlendMode.SATURATION -> blendConstants.saturation
        BlendMode.COLOR -> blendConstants.color
        BlendMode.LUMINOSITY -> blendConstants.luminosity
        else -> blendConstants.srcOver
    }
}

/**
 * Usable below API 29, but PorterDuff.Mode has fewer modes, so only the constants listed here get
 * their own mapping.
 */
internal fun toPorterDuffMode(mode: StringMode): PorterDuff.Mode {
    val blendConstants = StringMode.constants
    // Constants with no branch below, such as colorDodge, hue or luminosity, fall through to
    // SRC_OVER, which isPorterDuffSupported treats as a sign of no mapping.
    return when {
        mode.matches(blendConstants.clear) -> PorterDuff.Mode.CLEAR
        mode.matches(blendConstants.src) -> PorterDuff.Mode.SRC
        mode.matches(blendConstants.dst) -> PorterDuff.Mode.DST
        mode.matches(blendConstants.srcOver) -> PorterDuff.Mode.SRC_OVER
        mode.matches(blendConstants.dstOver) -> PorterDuff.Mode.DST_OVER
        mode.matches(blendConstants.srcIn) -> PorterDuff.Mode.SRC_IN
        mode.matches(blendConstants.dstIn) -> PorterDuff.Mode.DST_IN
        mode.matches(blendConstants.srcOut) -> PorterDuff.Mode.SRC_OUT
        mode.matches(blendConstants.dstOut) -> PorterDuff.Mode.DST_OUT
        mode.matches(blendConstants.srcAtop) -> PorterDuff.Mode.SRC_ATOP
        mode.matches(blendConstants.dstAtop) -> PorterDuff.Mode.DST_ATOP
        mode.matches(blendConstants.xor) -> PorterDuff.Mode.XOR
        // PorterDuff names additive blending ADD, so plus maps to that mode.
        mode.matches(blendConstants.plus) -> PorterDuff.Mode.ADD
        mode.matches(blendConstants.screen) -> PorterDuff.Mode.SCREEN
        mode.matches(blendConstants.overlay) -> PorterDuff.Mode.OVERLAY
        mode.matches(blendConstants.darken) -> PorterDuff.Mode.DARKEN
        mode.matches(blendConstants.lighten) -> PorterDuff.Mode.LIGHTEN
        // PorterDuff has no MODULATE; MULTIPLY is its counterpart
        mode.matches(blendConstants.modulate) -> PorterDuff.Mode.MULTIPLY
        else -> PorterDuff.Mode.SRC_OVER
    }
}

/**
 * True on API 29 or later, where BlendMode covers every constant. Below that, srcOver counts as
 * supported even though it maps to SRC_OVER, and any other mode is supported only if
 * toPorterDuffMode gives something else. For example, on API 28 a mode matching only hue reaches
 * the else branch, maps to SRC_OVER and so yields false, while one matching screen maps to SCREEN
 * and yields true.
 */
internal fun StringMode.isPorterDuffSupported() =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || this.matches(
        StringMode.constants.srcOver
    ) || toPorterDuffMode(this) != PorterDuff.Mode.SRC_OVER
