/*
 * Adapts a view action to Runnable, applying it to the stored view when run.
 */
package app.ui

import android.view.View

class ViewInvokeRunnable(private val action: (View) -> Unit, private val view: View) : Runnable {
    override fun run() {
        action.invoke(view)
    }
}
