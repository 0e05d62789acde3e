/*
 * Offers a single entry point that resets a view through ViewApiCalls.
 */
package app.ui

import android.view.View

object ViewScroller {
    fun reset(view: View) {
        ViewApiCalls.reset(view)
    }
}
