/*
 * Holds a single shared EmptyValue2 and hands it out through keyed dispatch methods. Each method
 * picks its case from the key modulo a constant XORed with SlotStore.nextValue(), so the result
 * depends on that value at call time.
 */
package app.ui;

import java.io.Serializable;

public class EmptyValue2 implements Serializable {
    public static final EmptyValue2 INSTANCE = new EmptyValue2();

    private Object dispatch(int k, Object... v) {
        // Only remainder 4 returns INSTANCE; any other remainder yields null.
        switch (k % (0x866613cd ^ SlotStore.nextValue())) {
            case 4:
                return INSTANCE;
        }
        return null;
    }

    public static EmptyValue2 getInstance() {
        return (EmptyValue2) dispatchStatic(338796);
    }

    private Object resolve() {
        return dispatch(199294);
    }

    public static Object dispatchStatic(int k, Object... v) {
        // Here remainder 3 selects INSTANCE. getInstance casts whatever comes back, so it can
        // return null.
        switch (k % (0x866613cd ^ SlotStore.nextValue())) {
            case 3:
                return INSTANCE;
        }
        return null;
    }

    public Object call(int k, Object... v) {
        return dispatch(k, v);
    }
}
