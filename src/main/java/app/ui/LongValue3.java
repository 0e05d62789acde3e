/*
 * Serializable holder of a long whose toString and invoke both route through dispatch, which
 * returns the value as text only when the selector, taken modulo a seed-derived divisor, equals
 * 2353.
 */
package app.ui;

import java.io.Serializable;

public final class LongValue3 implements Serializable {
    public long value;

    private Object dispatch(int i, Object... objArr) {
        switch (i % (PubKeyEntry2.nextSeed() ^ 0x866613cd)) {
            case 2353:
                return String.valueOf(this.value);
            default:
                return null;
        }
    }

    @Override
    public String toString() {
        return (String) dispatch(22282, new Object[0]);
    }

    public Object invoke(int arg0, Object... args) {
        return dispatch(arg0, args);
    }
}
