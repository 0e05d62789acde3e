/*
 * Wraps one mutable char; toString and call both route through dispatch, which returns the char as
 * a one-character String only when the code's remainder by the SlotStore.seed()-derived divisor is
 * 2353, else null.
 */
package app.ui;

import java.io.Serializable;

public final class CharHolder implements Serializable {
    public char value;

    private Object dispatch(int i, Object... objArr) {
        switch (i % (0x866613cd ^ SlotStore.seed())) {
            case 2353:
                return String.valueOf(this.value);
            default:
                return null;
        }
    }

    @Override
    public String toString() {
        return (String) dispatch(161785, new Object[0]);
    }

    public Object call(int i, Object... objArr) {
        return dispatch(i, objArr);
    }
}
