/*
 * Key listener that gives a KeyInputHandler the first chance at each key press. Everything else,
 * including key releases, other key events and meta-state changes, passes unchanged to a wrapped
 * listener.
 */
package app.ui;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class DelegatingKeyListener implements KeyListener {
    public final KeyListener delegate;
    public final KeyInputHandler handler;

    public DelegatingKeyListener(KeyListener delegate) {
        // Without a handler argument, each listener gets its own new KeyInputHandler.
        this(delegate, new KeyInputHandler());
    }

    public DelegatingKeyListener(KeyListener delegate, KeyInputHandler handler) {
        this.delegate = delegate;
        this.handler = handler;
    }

    @Override
    public void clearMetaKeyState(View v, Editable editable, int states) {
        this.delegate.clearMetaKeyState(v, editable, states);
    }

    @Override
    public int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public boolean onKeyDown(View view, Editable editable, int i, KeyEvent ke) {
        // Short-circuits: when the handler reports the key as handled, the delegate never sees
        // that key-down.
        return this.handler.handleKey(editable, i, ke) || this.delegate.onKeyDown(view, editable, i, ke);
    }

    @Override
    public boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.delegate.onKeyOther(view, editable, keyEvent);
    }

    @Override
    public boolean onKeyUp(View view, Editable editable, int i, KeyEvent ke) {
        return this.delegate.onKeyUp(view, editable, i, ke);
    }
}
