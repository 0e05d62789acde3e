/*
 * Performing the action calls two methods on the held popup layout, in a fixed order.
 */
package app.ui

import androidx.compose.ui.window.PopupLayout

class PopupLayoutDismissAction(
    private val layout: PopupLayout
) : Callback9 {
    override fun perform() {
        this.layout.`ࡨ᫃`()
        this.layout.`_᫃_7`()
    }
}
