/*
 * Passes a view host's parent to the popup layout; a null parent throws NullPointerException.
 */
package app.ui

import androidx.compose.ui.window.PopupLayout

class PopupLayoutObserver(
    val layout: PopupLayout,
) : (ViewHost) -> Unit {
    override operator fun invoke(value: ViewHost) {
        val parent = value.parent()!!
        this.layout.`ࡦ᫃`(parent)
    }
}
