/*
 * Maps LinkLayer ordinals to switch case labels: wlan0 to 1, wlan1 to 2, and every other constant
 * to 0.
 */
package app.ui;

public class EnumSwitchMap24 {
    public static final int[] $SwitchMap$ek$LinkLayer;

    static {
        int[] switchMap = new int[LinkLayer.values().length];
        $SwitchMap$ek$LinkLayer = switchMap;
        // Each entry is guarded on its own, so a missing constant leaves only its own slot at 0.
        try {
            switchMap[LinkLayer.wlan0.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$ek$LinkLayer[LinkLayer.wlan1.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
