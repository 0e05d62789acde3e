/*
 * Forwards each key event and its editable text to InputService.handleKey and returns its answer.
 */
package app.ui;

import android.text.Editable;
import android.view.KeyEvent;

public class KeyInputHandler {
    public boolean onKey(Editable editable, int keyCode, KeyEvent event) {
        return InputService.handleKey(editable, keyCode, event);
    }
}
