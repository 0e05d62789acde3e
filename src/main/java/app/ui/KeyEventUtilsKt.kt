/*
 * Holds KeyEvent helpers that match a key code through KeyCodeMapper, build a DpadKeyHandler, and
 * test one flag bit.
 */
package app.ui

import android.view.KeyEvent

fun KeyEvent.isKeyCode(code: Int): Boolean {
    return this.matchesKeyCode(code)
}

fun KeyEvent.matchesKeyCode(code: Int): Boolean {
    return KeyCodeMapper.nativeKeyCode(KeyEventKeys.keyOf(this)) == code
}

fun createDpadKeyHandler(): KeyHandler {
    return DpadKeyHandler()
}

fun KeyEvent.hasFlagTwo(): Boolean {
    // Only bit value 2 is tested, so flags 6 gives true and flags 4 gives false.
    return (flags and 2) == 2
}
