/*
 * Reports key-down events whose character is not an ISO control code.
 */
package app.ui

import android.view.KeyEvent

object PrintableKeys {

    fun isPrintable(event: KeyEvent): Boolean {
        return event.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.unicodeChar)
    }
}
