/*
 * Adapts a StateHandle to BundleProvider. getBundle() passes a fixed number to dispatch, which
 * returns the handle's saved state only when that number modulo a SlotStore-derived value is 3020,
 * and returns null otherwise.
 */
package app.ui;

import android.os.Bundle;

public final class BundleProvider2 implements BundleProvider {
    public final StateHandle handle;

    public BundleProvider2(StateHandle handle2) {
        this.handle = handle2;
    }

    private Object dispatch(int arg, Object... args) {
        switch (arg % (0x866613cd ^ SlotStore.current())) {
            case 3020:
                return StateHandle.getSavedState(this.handle);
            default:
                return null;
        }
    }

    @Override
    public final Bundle getBundle() {
        return (Bundle) dispatch(9663);
    }

    public Object invoke(int arg, Object... args) {
        return dispatch(arg, args);
    }
}
