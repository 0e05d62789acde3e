/*
 * Applies an optional render effect to a view; null clears it.
 */
package app.ui

import android.view.View

internal object ViewRenderEffects {
    fun setRenderEffect(view: View, effect: RenderEffect2?) {
        view.setRenderEffect(effect?.asAndroidRenderEffect())
    }
}
