/*
 * Pairs an EditText with a helper that switches input handling on and off. The starting state is
 * read from style attributes, and key listeners and input connections are wrapped through the same
 * helper. Number key listeners pass through unwrapped.
 */
package app.ui;

import android.content.res.TypedArray;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public class EditTextController {
    public final EditText editText;
    public final EditTextDelegate helper;

    public EditTextController(EditText editText) {
        this.editText = editText;
        this.helper = new EditTextDelegate(editText, false);
    }

    public boolean isNotNumberKeyListener(KeyListener keyListener) {
        return !(keyListener instanceof NumberKeyListener);
    }

    public void setInputEnabled(boolean enabled) {
        this.helper.setInputEnabled(enabled);
    }

    public boolean isInputEnabled() {
        return this.helper.isInputEnabled();
    }

    public InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo outAttrs) {
        return this.helper.onCreateInputConnection(inputConnection, outAttrs);
    }

    public void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        // Only one attribute is read from this array, and the finally block recycles it even if
        // reading throws.
        TypedArray obtainStyledAttributes = this.editText.getContext().obtainStyledAttributes(attrs, StyleableIds2.sizeAttrIds, defStyleAttr, 0);
        boolean enabled;
        try {
            // A missing attribute counts as enabled, so input stays on unless the style turns it
            // off explicitly.
            enabled = obtainStyledAttributes.hasValue(StyleableIds2.inputEnabledAttr) ? obtainStyledAttributes.getBoolean(StyleableIds2.inputEnabledAttr, true) : true;
        } finally {
            obtainStyledAttributes.recycle();
        }
        setInputEnabled(enabled);
    }

    public KeyListener wrapKeyListener(KeyListener keyListener) {
        // A DigitsKeyListener, which extends NumberKeyListener, is returned unchanged; any other
        // listener is replaced by the helper's wrapper.
        return isNotNumberKeyListener(keyListener) ? this.helper.wrapKeyListener(keyListener) : keyListener;
    }
}
