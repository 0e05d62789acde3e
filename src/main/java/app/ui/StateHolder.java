/*
 * Serializable holder of one int. toString and invoke both go through dispatch, which reduces the
 * function code modulo a value XORed with SlotStore output and renders the value only for case
 * 2353, returning null otherwise.
 */
package app.ui;

import java.io.Serializable;

public final class StateHolder implements Serializable {
    public int value;

    private Object dispatch(int function, Object... args) {
        switch (function % (0x866613cd ^ SlotStore.next())) {
            case 2353:
                return String.valueOf(this.value);
            default:
                return null;
        }
    }

    @Override
    public String toString() {
        return (String) dispatch(407576, new Object[0]);
    }

    public Object invoke(int function, Object... args) {
        return dispatch(function, args);
    }
}
