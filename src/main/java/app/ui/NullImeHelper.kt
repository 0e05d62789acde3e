/*
 * InputMethodQuery that reports no input method state: it is never active, and has no current
 * client and no root view.
 */
package app.ui

import android.view.View
import android.view.inputmethod.InputMethodManager

object NullImeHelper : InputMethodQuery() {
    override fun isActive(imeManager: InputMethodManager): Boolean = false
    override fun currentClient(imeManager: InputMethodManager): Any? = null
    override fun rootView(imeManager: InputMethodManager): View? = null
}
