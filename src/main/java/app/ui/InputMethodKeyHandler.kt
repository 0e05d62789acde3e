/*
 * Sends every key event through the editor helper's input-method dispatch, together with this
 * handler's view.
 */
package app.ui

import android.view.KeyEvent
import android.view.View

open class InputMethodKeyHandler(view: View) : KeyEventInputHandler(view) {
  override fun onKeyEvent(event: KeyEvent) {
    editorHelper().dispatchKeyEventFromInputMethod(view(), event)
  }
}
