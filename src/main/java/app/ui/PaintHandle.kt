/*
 * Describes a paint over an Android Paint: getters and setters for alpha, color, stroke width,
 * miter, cap and join, style, dither, shader, color filter, path effect, blend mode and shadow,
 * plus getNativePaint to reach the underlying Paint. Blend mode, stroke cap, join and style are
 * passed as Int codes, and shadow color as a Long.
 */
package app.ui

import android.graphics.Paint
import android.graphics.Shader

interface PaintHandle {
    fun getAlpha(): Float
    fun setAlpha(value: Float)
    fun setBlendMode(blendMode: Int)
    fun setColorFilter(colorFilter: ColorFilter?)
    fun getNativePaint(): Paint
    fun getColor(): Int
    fun setShader(shader: Shader?)
    fun setStyleFlags(flags: Int)
    fun getColorFilter(): ColorFilter?
    fun setShadowColor(shadowColor: Long)
    fun getFlags(): Int
    fun getPathEffectHandle(): PathEffect?
    fun isAntiAlias(): Boolean
    fun setPathEffect(pathEffect: PathEffect?)
    fun setStrokeWidth(strokeWidth: Float)
    fun setStrokeMiter(strokeMiter: Float)
    fun getShader(): Shader?
    fun getStrokeCap(): Int
    fun getShadowColorValue(): Long
    fun getStrokeJoin(): Int
    fun setDither(dither: Boolean)
    fun setStrokeCap(strokeCap: Int)
    fun setStrokeJoin(strokeJoin: Int)
    fun getStrokeWidth(): Float
    fun getStrokeMiter(): Float
    fun getBlendModeValue(): Int
    fun setStyle(style: Int)
}
