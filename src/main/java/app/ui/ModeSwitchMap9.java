/*
 * Maps each SwitchMode ordinal to a case number from 1 to 3; slots that are never set stay 0.
 */
package app.ui;

/**
 * Ordinal lookup table for switch statements over {@link SwitchMode}.
 */
public class ModeSwitchMap9 {
    public static final int[] $SwitchMap$app$ui$SwitchMode = new int[SwitchMode.values().length];

    static {
        // Catching NoSuchFieldError lets a constant missing at run time leave its slot 0 instead
        // of failing class initialization.
        try {
            $SwitchMap$app$ui$SwitchMode[SwitchMode.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$SwitchMode[SwitchMode.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$SwitchMode[SwitchMode.TERTIARY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
