package app.ui

import android.graphics.RenderEffect

/**
 * Wraps a platform [RenderEffect].
 *
 * @property androidRenderEffect The wrapped [RenderEffect].
 */
internal class PlatformRenderEffect(val androidRenderEffect: RenderEffect) : RenderEffectWrapper() {

    override fun createRenderEffect(): RenderEffect = androidRenderEffect
}
