package com.weltatro.bus.fragments.transfer;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

import app.ui.SlotStore;

/**
 * Relays layout changes to one of two static handlers, passing the view and all eight old and new
 * bound coordinates in their original order. Type 0 casts target to a
 * TransferIdentityQRCodeUiFragment and calls its onLayoutChanged; any other type casts it to a
 * CarouselLayoutManager and calls CarouselLayoutManager.b. onLayoutChange boxes the nine values
 * into the argument array, and handle unpacks that array by position.
 */
public final class TransferQRCodeLayoutChangeListener implements View.OnLayoutChangeListener
{
    public final int type;
    public final Object target;

    public TransferQRCodeLayoutChangeListener(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    // Picks the action from the key reduced by a runtime-provided modulus
    private Object handle(final int key, final Object... arguments) {
        // Java's remainder keeps the sign of the dividend, so the 1616 passed by onLayoutChange
        // stays 1616 exactly when the modulus has an absolute value above 1616. For example, 1616
        // % 2000 is 1616, but 1616 % 1000 is 616, which falls to the default.
        switch (key % (0x866613cd ^ SlotStore.slotKey())) {
            case 1616: {
                final View view = (View) arguments[0];
                // Each slot must hold an Integer; a null slot throws NullPointerException when it
                // is unboxed.
                final int n = (Integer) arguments[1];
                final int n2 = (Integer) arguments[2];
                final int n3 = (Integer) arguments[3];
                final int n4 = (Integer) arguments[4];
                final int n5 = (Integer) arguments[5];
                final int n6 = (Integer) arguments[6];
                final int n7 = (Integer) arguments[7];
                final int n8 = (Integer) arguments[8];
                switch (this.type) {
                    case 0: {
                        TransferIdentityQRCodeUiFragment.onLayoutChanged((TransferIdentityQRCodeUiFragment)this.target, view, n, n2, n3, n4, n5, n6, n7, n8);
                        break;
                    }
                    default: {
                        CarouselLayoutManager.b((CarouselLayoutManager)this.target, view, n, n2, n3, n4, n5, n6, n7, n8);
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
    public final void onLayoutChange(final View view, final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final int n7, final int n8) {
        handle(1616, view, n, n2, n3, n4, n5, n6, n7, n8);
    }

    public Object dispatch(final int key, final Object... arguments) {
        return handle(key, arguments);
    }
}
