package app.ui

import android.graphics.RenderNode

/**
 * Applies a [RenderEffect2] to a [RenderNode], or clears it when null.
 */
object RenderEffectApplier {
    fun setRenderEffect(node: RenderNode, effect: RenderEffect2?) {
        PlatformApi.setRenderEffect(node, effect?.asAndroidRenderEffect())
    }
}
