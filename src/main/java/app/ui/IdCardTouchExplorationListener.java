/*
 * Forwards changes in the accessibility manager's touch-exploration state to the ID card
 * presentation fragment it holds. The new flag goes through a selector-based dispatch, which
 * outside callers can also reach through dispatchEntry.
 */
package app.ui;

import android.view.accessibility.AccessibilityManager;

import com.weltatro.bus.fragments.idcard.IdCardPresentationUiFragment;

public final class IdCardTouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final IdCardPresentationUiFragment fragment;

    public IdCardTouchExplorationListener(IdCardPresentationUiFragment idCardPresentationUiFragment) {
        this.fragment = idCardPresentationUiFragment;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean bl) {
        // The constant selector goes through dispatch, whose modulus decides whether the fragment
        // is updated; the flag travels boxed as the single vararg.
        this.dispatch(413611, bl);
    }

    public Object dispatchEntry(int selector, Object... args) {
        return this.dispatch(selector, args);
    }

    // Only the selector that maps to 1745 does any work; every other selector yields null.
    private Object dispatch(int n, Object... args) {
        switch (n%(0x866613cd^SlotStore.value())) {
            case 1745: {
                // args[0] must be a Boolean; any other type throws ClassCastException.
                boolean bl = (Boolean)args[0];
                IdCardPresentationUiFragment.setTouchExplorationEnabled(this.fragment, bl);
                return null;
            }
        }
        return null;
    }
}
