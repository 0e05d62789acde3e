/*
 * Compares a key event's native code with a given code, and attaches a D-pad key handler built
 * from a player session and cursor flag to a modifier chain.
 */
package app.ui

import android.view.KeyEvent

fun KeyEvent.matchesKeyCode(keyCode: Int): Boolean {
    return KeyCodes.nativeCodeOf(KeyEvents.keyOf(this)) == keyCode
}

fun UiModifier.withKeyHandler(platformMediaController: PlayerSession, cursorEnabled: FlagHolder3): UiModifier {
    return ModifierChains.attach(this, DpadKeyHandler2(cursorEnabled, platformMediaController))
}
