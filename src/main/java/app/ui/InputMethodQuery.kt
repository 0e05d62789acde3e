/*
 * Declares abstract lookups of an input method manager's active state, token and served view,
 * leaving each one to subclasses.
 */
package app.ui

import android.view.View
import android.view.inputmethod.InputMethodManager

abstract class InputMethodQuery {
    abstract fun isActive(manager: InputMethodManager): Boolean
    abstract fun getToken(manager: InputMethodManager): Any?
    abstract fun getView(manager: InputMethodManager): View?
}
