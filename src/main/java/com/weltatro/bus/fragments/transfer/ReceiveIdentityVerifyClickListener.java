package com.weltatro.bus.fragments.transfer;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.snackbar.Snackbar;

import app.ui.SlotStore;

/**
 * Dispatches a click to one of two targets whose objects are held as untyped fields. Type 0 treats
 * first as an EditText and second as a ReceiveIdentityVerifyCodeUiFragment and calls
 * onVerifyClick. Any other type treats first as a Snackbar and second as a View.OnClickListener
 * and calls Snackbar.a. Because the fields are plain Object, a constructor caller must match type
 * to the objects it passes, or the click fails with ClassCastException.
 */
public final class ReceiveIdentityVerifyClickListener implements View.OnClickListener
{
    public final int type;
    public final Object first;
    public final Object second;

    public ReceiveIdentityVerifyClickListener(final Object first, final Object second, final int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    // Picks the action from the key reduced by a runtime-provided modulus
    private Object handle(final int key, final Object... arguments) {
        // Any remainder other than 1524 returns null and does nothing.
        switch (key % (0x866613cd ^ SlotStore.slotKey())) {
            case 1524: {
                final View view = (View) arguments[0];
                switch (this.type) {
                    case 0: {
                        ReceiveIdentityVerifyCodeUiFragment.onVerifyClick((EditText)this.first, (ReceiveIdentityVerifyCodeUiFragment)this.second, view);
                        break;
                    }
                    default: {
                        Snackbar.a((Snackbar)this.first, (View.OnClickListener)this.second, view);
                        break;
                    }
                }
                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public final void onClick(final View view) {
        handle(107812, view);
    }

    public Object dispatch(final int key, final Object... arguments) {
        return handle(key, arguments);
    }
}
