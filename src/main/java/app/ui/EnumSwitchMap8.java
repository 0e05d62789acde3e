/*
 * Maps GateState3 ordinals to switch case numbers: RECONNECTING is 1, OFFLINE_GRACE is 2 and all
 * others stay 0; each store is guarded on its own.
 */
package app.ui;

public class EnumSwitchMap8 {
    public static final int[] gateStateSwitchMap = new int[GateState3.values().length];

    static {
        try {
            gateStateSwitchMap[GateState3.RECONNECTING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            gateStateSwitchMap[GateState3.OFFLINE_GRACE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
