/*
 * Callback9 adapter that invalidates a fixed view through its ViewInvalidator when fired.
 */
package app.ui

import android.view.View

class ViewInvalidator2(
    private val invalidator: ViewInvalidator,
    private val view: View
) : Callback9 {
    override fun onCallback() {
        invalidator.invalidateView(view)
    }
}
