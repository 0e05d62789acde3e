package app.ui;

import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

/**
 * Attaches a text watcher to an EditText and wraps its input connection
 * and key listener.
 */
public class EditTextWrapper extends EditTextHelperBase {
    /** The EditText to which this wrapper is applied. */
    public final EditText editText;

    /** The text watcher which may be enabled or disabled at will. */
    public final TextWatcherImpl watcher;

    public EditTextWrapper(EditText editText, boolean isWatching) {
        watcher = new TextWatcherImpl(editText, isWatching);
        this.editText = editText;
        editText.addTextChangedListener(watcher);
        editText.setEditableFactory(ReflectiveEditableFactory.getInstance());
    }

    @Override public InputConnection wrapInputConnection(InputConnection ic, EditorInfo ei) {
        if (ic instanceof InputConnectionWrapper2) {
            return ic;
        }
        return new InputConnectionWrapper2(editText, ic, ei);
    }

    @Override public boolean isWatching() {
        return watcher.isWatching();
    }

    @Override public KeyListener wrapKeyListener(KeyListener kl) {
        if (kl instanceof KeyListenerWrapper) {
            return kl;
        }
        if (kl == null) {
            return null;
        }
        if (kl instanceof NumberKeyListener) {
            return kl;
        }
        return new KeyListenerWrapper(kl);
    }

    @Override public void setWatching(boolean isWatching) {
        watcher.setEnabled(isWatching);
    }

    @Override public void setMaxLength(int length) {
        watcher.setMaxLength(length);
    }

    @Override public void setMode(int mode) {
        watcher.setMode(mode);
    }
}
