/*
 * Lookup table mapping SwitchKind ordinals to case numbers 1 to 4; an ordinal not listed stays 0.
 * Each assignment is guarded against NoSuchFieldError, so the table still loads if SwitchKind
 * lacks one of these constants.
 */
package app.ui;

public class SwitchMapHolder9 {
    public static final int[] $SwitchMap$ek$SwitchKind = new int[SwitchKind.values().length];

    static {
        try {
            $SwitchMap$ek$SwitchKind[SwitchKind.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ek$SwitchKind[SwitchKind.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ek$SwitchKind[SwitchKind.THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ek$SwitchKind[SwitchKind.FOURTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
