/*
 * Lets a lambda handle a possibly null KeyEvent and return a KeyResult or null.
 */
package app.ui

import android.view.KeyEvent

fun interface KeyEventHandler6 {
    fun onKeyEvent(event: KeyEvent?): KeyResult?
}
