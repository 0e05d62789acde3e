/*
 * A clickable text span that, when tapped, passes its scope to the scope's current listener.
 */
package app.ui

import android.text.style.ClickableSpan
import android.view.View

class LinkClickSpan(@JvmField val baseScope: BaseScope) : ClickableSpan() {
    override fun onClick(widget: View) {
        // The listener is looked up on every click, and a null listener makes the click do
        // nothing.
        val listener = baseScope.getListener()
        if (listener != null) {
            listener.onChange(baseScope)
        }
    }
}
