/*
 * Maps each Stage constant's ordinal to a fixed number from 1 to 7. Any ordinal without an entry
 * keeps the array default 0.
 */
package app.ui;

public class SwitchMapHolder18 {
    /**
     * Sized from Stage.values() when the class loads, so every ordinal falls within the array.
     */
    public static final int[] $SwitchMap$ek$Stage = new int[Stage.values().length];

    static {
        try {
            // Each store sits in its own try. A constant missing at run time then raises
            // NoSuchFieldError only for its own entry, and the other entries are still filled.
            $SwitchMap$ek$Stage[Stage.INITIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ek$Stage[Stage.STARTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ek$Stage[Stage.RESUMED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ek$Stage[Stage.PAUSED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ek$Stage[Stage.STOPPED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ek$Stage[Stage.FINISHED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ek$Stage[Stage.DESTROYED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
