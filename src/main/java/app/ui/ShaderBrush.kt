package app.ui

import android.graphics.Shader

/**
 * Base class for styles which utilize [android.graphics.Shader] to define the drawing style.
 * [ShaderBrush] re-uses the [android.graphics.Shader] instance it created while the size stays
 * the same, which minimizes the number of allocations required.
 */
abstract class ShaderBrush : BaseStyle() {
    private var cachedShader: Shader? = null
    private var cachedSize = FloatPair.Unspecified

    abstract fun createShader(size: Long): Shader

    final override fun applyTo(size: Long, p: PaintHandle, alpha: Float) {
        var shader = cachedShader
        if (shader == null || !FloatPair.isSame(cachedSize, size)) {
            if (FloatPair.isUnspecified(size)) {
                shader = null
                cachedShader = null
                cachedSize = FloatPair.Unspecified
            } else {
                shader = createShader(size)
                cachedShader = shader
                cachedSize = size
            }
        }
        if (!Color2.equalsCore(p.color, Color2.Default.id)) {
            p.color = Color2.Default.id
        }
        if (p.shader != shader) {
            p.shader = shader
        }
        if (p.alpha != alpha) {
            p.alpha = alpha
        }
    }
}
