/*
 * Forwards an optional wrapped render effect to a RenderNode, passing null through when none is
 * given.
 */
package app.ui

import android.graphics.RenderNode

internal object RenderEffectSetter {
    fun setRenderEffect(node: RenderNode, effect: RenderEffectWrapper?) { PlatformApi.setRenderEffect(node, effect?.asAndroidRenderEffect()) }
}
