package app.ui

import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard.
 */
object KeyboardHider {

    /**
     * Hides the soft keyboard for the given view.
     *
     * @param imm The InputMethodManager instance
     * @param view The view for which to hide the keyboard
     */
    fun hide(imm: InputMethodManager, view: View) {
        ApiCompat.hideSoftInput(imm, view)
    }
}
