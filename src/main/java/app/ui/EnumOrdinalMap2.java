/*
 * Builds, once when the class loads, a table indexed by Step ordinal that gives each named
 * constant a fixed label from 1 to 7.
 */
package app.ui;

// maps Step constants to the case labels of switch statements over them
public class EnumOrdinalMap2 {
    /**
     * Sized from the number of constants at run time, so any constant not listed below keeps the
     * default 0.
     */
    public static final int[] $SwitchMap$ek$Step = new int[Step.values().length];

    static {
        // Each assignment is guarded on its own, so a constant missing at run time raises
        // NoSuchFieldError and skips only its own entry.
        try {
            $SwitchMap$ek$Step[Step.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ek$Step[Step.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ek$Step[Step.THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ek$Step[Step.FOURTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ek$Step[Step.FIFTH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ek$Step[Step.SIXTH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ek$Step[Step.SEVENTH.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
