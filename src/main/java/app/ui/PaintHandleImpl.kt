/*
 * Implements PaintHandle over a single Android Paint, forwarding most reads and writes to
 * NativePaintSupport. Blend mode, shader, color filter and path effect are also kept in fields.
 * Their getters return those fields instead of querying the Paint, so they report what was last
 * set through this object. The no-argument constructor builds its own Paint with
 * NativePaintSupport.makeNativePaint.
 */
package app.ui

import android.graphics.Paint
import android.graphics.Shader

internal class PaintHandleImpl(
    private val paint: Paint
) : PaintHandle {
    
    /**
     * Starts at SRC_OVER without touching the Paint, so calling setBlendMode(SRC_OVER) on a fresh
     * handle makes no native call.
     */
    private var blendMode: Int = BlendMode.SRC_OVER
    private var shader: Shader? = null
    private var colorFilter: ColorFilter? = null
    private var pathEffect: PathEffect? = null

    constructor() : this(NativePaintSupport.makeNativePaint())

    override fun getAlpha(): Float = NativePaintSupport.getNativeAlpha(paint)

    override fun setAlpha(value: Float) {
        NativePaintSupport.setNativeAlpha(paint, value)
    }

    override fun setBlendMode(blendMode: Int) {
        // Skips the native call when the mode is unchanged; two calls with the same mode reach the
        // Paint only once.
        if (this.blendMode != blendMode) {
            this.blendMode = blendMode
            NativePaintSupport.setNativeBlendMode(paint, blendMode)
        }
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // The field is set before the native call, so getColorFilter returns the new filter even
        // if the native call throws.
        this.colorFilter = colorFilter
        NativePaintSupport.setNativeColorFilter(paint, colorFilter)
    }

    /**
     * Returns the same Paint instance; changes made directly on it bypass the four cached fields
     * and their getters.
     */
    override fun getNativePaint(): Paint = paint

    override fun getColor(): Int = NativePaintSupport.getNativeColor(paint)

    override fun setShader(shader: Shader?) {
        this.shader = shader
        NativePaintSupport.setNativeShader(paint, shader)
    }

    override fun setStyleFlags(flags: Int) {
        NativePaintSupport.setNativeStyleFlags(paint, flags)
    }

    override fun getColorFilter(): ColorFilter? = colorFilter

    override fun setShadowColor(shadowColor: Long) {
        NativePaintSupport.setNativeShadowColor(paint, shadowColor)
    }

    override fun getFlags(): Int = NativePaintSupport.getNativeFlags(paint)

    override fun getPathEffectHandle(): PathEffect? = pathEffect

    override fun isAntiAlias(): Boolean = NativePaintSupport.isNativeAntiAlias(paint)

    override fun setPathEffect(pathEffect: PathEffect?) {
        // The native call runs before the field is updated, so if it throws, getPathEffectHandle
        // still returns the previous effect.
        NativePaintSupport.setNativePathEffect(paint, pathEffect)
        this.pathEffect = pathEffect
    }

    override fun setStrokeWidth(strokeWidth: Float) {
        NativePaintSupport.setNativeStrokeWidth(paint, strokeWidth)
    }

    override fun setStrokeMiter(strokeMiter: Float) {
        NativePaintSupport.setNativeStrokeMiter(paint, strokeMiter)
    }

    override fun getShader(): Shader? = shader

    override fun getStrokeCap(): Int = NativePaintSupport.getNativeStrokeCap(paint)

    override fun getShadowColorValue(): Long = NativePaintSupport.getNativeShadowColor(paint)

    override fun getStrokeJoin(): Int = NativePaintSupport.getNativeStrokeJoin(paint)

    override fun setDither(dither: Boolean) {
        NativePaintSupport.setNativeDither(paint, dither)
    }

    override fun setStrokeCap(strokeCap: Int) {
        NativePaintSupport.setNativeStrokeCap(paint, strokeCap)
    }

    override fun setStrokeJoin(strokeJoin: Int) {
        NativePaintSupport.setNativeStrokeJoin(paint, strokeJoin)
    }

    override fun getStrokeWidth(): Float = NativePaintSupport.getNativeStrokeWidth(paint)

    override fun getStrokeMiter(): Float = NativePaintSupport.getNativeStrokeMiter(paint)

    /**
     * Returns the cached field, not a value read from the Paint.
     */
    override fun getBlendModeValue(): Int = blendMode

    override fun setStyle(style: Int) {
        NativePaintSupport.setNativeStyle(paint, style)
    }
}
