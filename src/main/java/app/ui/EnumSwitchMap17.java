/*
 * Maps each Mode ordinal to 1, 2 or 3 for ONE, TWO and THREE; a constant missing at runtime is
 * skipped by its catch, leaving that slot zero.
 */
package app.ui;

public class EnumSwitchMap17 {
    public static final int[] ORDINAL_MAP = new int[Mode.values().length];

    static {
        try {
            ORDINAL_MAP[Mode.ONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINAL_MAP[Mode.TWO.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            ORDINAL_MAP[Mode.THREE.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
    }
}
