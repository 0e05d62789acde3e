/*
 * Sends each of the three stylus hooks to the input method manager for the target view, one
 * enabling handwriting and two starting or preparing handwriting delegation.
 */
package app.ui

import android.view.View

internal open class StylusHandwritingHelper(
    view: View,
) : InputMethodKeyHandler(view) {

    override fun onEnableStylus() {
        InputHelper.initStylusHandwriting(inputMethodManager(), targetView())
    }

    override fun onDelegateStylus() {
        ApiCompat.startStylusHandwritingDelegation(inputMethodManager(), targetView())
    }

    override fun onStartStylus() {
        inputMethodManager().prepareStylusHandwritingDelegation(targetView())
    }

}
