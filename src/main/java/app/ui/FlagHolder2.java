/*
 * Holds a single mutable boolean whose string form comes from a selector-keyed dispatcher.
 */
package app.ui;

import java.io.Serializable;

public final class FlagHolder2 implements Serializable {
    public boolean flag;

    /**
     * The selector is reduced modulo a SlotStore-derived value; a result of 2353 yields "true" or
     * "false", anything else null.
     */
    private Object deliverEvent(int startOffset, Object... objArr) {
        switch (startOffset % (0x866613cd ^ SlotStore.getKey())) {
            case 2353:
                return String.valueOf(this.flag);
            default:
                return null;
        }
    }

    @Override
    public String toString() {
        return (String) deliverEvent(314574);
    }

    public Object dispatch(int startOffset, Object... objArr) {
        return deliverEvent(startOffset, objArr);
    }
}
