/*
 * Serializable mutable float box whose toString goes through a numeric switch, and the public
 * dispatch method exposes the same switch.
 */
package app.ui;

import java.io.Serializable;

public final class FloatHolder3 implements Serializable {
    public float value;

    @Override // java.lang.Object
    public String toString() {
        return (String) dispatchImpl(141856, new Object[0]);
    }

    private Object dispatchImpl(int i, Object... interpreterArgs) {
        // The selector is the id modulo a constant XORed with SlotStore.nextSlot(). Only a
        // remainder of 2353 gives String.valueOf(value), any other remainder gives null, and a
        // zero divisor throws ArithmeticException.
        switch (i % (0x866613cd ^ SlotStore.nextSlot())) {
            case 2353:
                return String.valueOf(this.value);
            default:
                return null;
        }
    }

    public Object dispatch(int i, Object... interpreterArgs) {
        return dispatchImpl(i, interpreterArgs);
    }
}
