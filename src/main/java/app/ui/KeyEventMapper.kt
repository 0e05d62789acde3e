/*
 * Turns an Android key event into a KeyEventAction, or into null when no action applies, by
 * checking the cases in a fixed order. The predicate is checked first, with and then without
 * isModifier. Next, Ctrl events are dropped. Then modifier events map to selection actions, and
 * any event still left maps to plain movement or edit actions. The predicate receives a fresh
 * KeyEventWrapper on each check, so it may run twice for one event.
 */
package app.ui

import android.view.KeyEvent

/**
 * Maps key events to [KeyEventAction]s. [predicate] gates the shortcut combinations.
 */
class KeyEventMapper(@JvmField val predicate: (KeyEventWrapper) -> Boolean) : KeyEventHandler6 {

    override fun onKeyEvent(ev: KeyEvent): KeyEventAction? {
        // When the predicate holds and isModifier is set, only KEY_29 maps (to DISMISS) and
        // nothing falls through to the later tables.
        if (predicate(KeyEventWrapper(ev)) && ev.isModifier) {
            return if (ev.code == KeyIds.KEY_29) KeyEventAction.DISMISS else null
        }
        if (predicate(KeyEventWrapper(ev))) {
            return when (ev.code) {
                // KEY_C and INSERT both yield ONE, the same action the COPY key gets below.
                KeyIds.KEY_C, KeyIds.INSERT -> KeyEventAction.ONE
                KeyIds.KEY_V -> KeyEventAction.PASTE
                KeyIds.KEY_X -> KeyEventAction.CUT
                KeyIds.KEY_A -> KeyEventAction.SELECT_ALL
                KeyIds.KEY_Y -> KeyEventAction.DISMISS
                KeyIds.KEY_29 -> KeyEventAction.UNDO
                else -> null
            }
        }
        // A Ctrl event that the predicate rejected gets no action at all.
        if (ev.isCtrlPressed) return null
        if (ev.isModifier) {
            // For example, DIRECTION_LEFT here gives SELECT_LEFT_CHAR, but LEFT_CHAR when
            // isModifier is false.
            return when (ev.code) {
                KeyIds.DIRECTION_LEFT -> KeyEventAction.SELECT_LEFT_CHAR
                KeyIds.DIRECTION_RIGHT -> KeyEventAction.SELECT_RIGHT_CHAR
                KeyIds.DIRECTION_UP -> KeyEventAction.SELECT_UP
                KeyIds.DIRECTION_DOWN -> KeyEventAction.SELECT_DOWN
                KeyIds.PAGE_UP -> KeyEventAction.SELECT_PAGE_UP
                KeyIds.PAGE_DOWN -> KeyEventAction.SELECT_PAGE_DOWN
                KeyIds.MOVE_HOME -> KeyEventAction.SELECT_LINE_START
                KeyIds.MOVE_END -> KeyEventAction.SELECT_LINE_END
                KeyIds.INSERT -> KeyEventAction.PASTE
                else -> null
            }
        }
        return when (ev.code) {
            KeyIds.DIRECTION_LEFT -> KeyEventAction.LEFT_CHAR
            KeyIds.DIRECTION_RIGHT -> KeyEventAction.RIGHT_CHAR
            KeyIds.DIRECTION_UP -> KeyEventAction.UP
            KeyIds.DIRECTION_DOWN -> KeyEventAction.DOWN
            KeyIds.PAGE_UP -> KeyEventAction.PAGE_UP
            KeyIds.PAGE_DOWN -> KeyEventAction.PAGE_DOWN
            KeyIds.MOVE_HOME -> KeyEventAction.LINE_START
            KeyIds.MOVE_END -> KeyEventAction.LINE_END
            // ENTER and NUM_PAD_ENTER both yield NEW_LINE.
            KeyIds.ENTER, KeyIds.NUM_PAD_ENTER -> KeyEventAction.NEW_LINE
            KeyIds.BACKSPACE -> KeyEventAction.DELETE_PREV_CHAR
            KeyIds.DELETE -> KeyEventAction.DELETE_NEXT_CHAR
            KeyIds.PASTE -> KeyEventAction.PASTE
            KeyIds.CUT -> KeyEventAction.CUT
            KeyIds.COPY -> KeyEventAction.ONE
            KeyIds.TAB -> KeyEventAction.TAB
            else -> null
        }
    }
}
