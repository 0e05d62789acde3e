/*
 * Returns a ViewOutlineProvider taken from ViewLayer; the secondary constructor ignores its
 * argument.
 */
package app.ui

import android.view.ViewOutlineProvider

import androidx.compose.ui.graphics.layer.ViewLayer

class OutlineProviderHolder() {
    constructor(unused: EmptyHolder32?) : this()

    fun outlineProvider(): ViewOutlineProvider = ViewLayer.`_᫏`()
}
