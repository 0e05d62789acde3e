/*
 * Maps each Mode constant's ordinal to a fixed case number from 1 to 18, built once when the class
 * loads, so code that switches over Mode can branch on stable numbers rather than ordinals. Each
 * assignment has its own try block that swallows NoSuchFieldError. A constant missing from the
 * Mode present at run time therefore leaves its slot at 0 instead of failing class initialization.
 * An unassigned slot reads as 0, a value no assignment uses.
 */
package app.ui;

public class ModeSwitchMapHolder {
    /**
     * Sized by Mode.values().length at load time, so any ordinal of the loaded Mode indexes within
     * bounds. Mode.THIRD maps to 3 whatever its ordinal is.
     */
    public static final int[] $SwitchMap$ek$Mode = new int[Mode.values().length];

    static {
        try {
            $SwitchMap$ek$Mode[Mode.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ek$Mode[Mode.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ek$Mode[Mode.THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ek$Mode[Mode.FOURTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ek$Mode[Mode.FIFTH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ek$Mode[Mode.SIXTH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ek$Mode[Mode.SEVENTH.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ek$Mode[Mode.EIGHTH.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ek$Mode[Mode.NINTH.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ek$Mode[Mode.TENTH.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ek$Mode[Mode.ELEVENTH.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ek$Mode[Mode.TWELFTH.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ek$Mode[Mode.THIRTEENTH.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ek$Mode[Mode.FOURTEENTH.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ek$Mode[Mode.FIFTEENTH.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ek$Mode[Mode.SIXTEENTH.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ek$Mode[Mode.SEVENTEENTH.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ek$Mode[Mode.EIGHTEENTH.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
    }
}
