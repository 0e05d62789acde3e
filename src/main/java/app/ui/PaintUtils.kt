/*
 * Lets a Paint be asked whether it supports a mode, through PaintModeHelper.
 */
package app.ui

import android.graphics.Paint

internal fun Paint.supports(mode: Mode3): Boolean = PaintModeHelper.supports(this, mode)
