/*
 * Maps each CaptureMode constant's ordinal to a fixed case number from 1 to 9, so a switch can
 * branch on these numbers rather than on ordinals, which change if the enum is reordered. The
 * table is filled once, when the class initializes.
 */
package app.ui;

public class CaptureModeSwitchMap {
    /**
     * Sized by the enum's current length, so any slot not assigned below stays 0 and matches no
     * case.
     */
    public static final int[] $SwitchMap$app$ui$CaptureMode = new int[CaptureMode.values().length];

    static {
        // Each assignment has its own try, so a constant missing from the running enum
        // (NoSuchFieldError) only leaves its slot at 0 and the other assignments still run.
        try {
            $SwitchMap$app$ui$CaptureMode[CaptureMode.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$CaptureMode[CaptureMode.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$CaptureMode[CaptureMode.THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$CaptureMode[CaptureMode.FOURTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$CaptureMode[CaptureMode.FIFTH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$CaptureMode[CaptureMode.SIXTH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$CaptureMode[CaptureMode.SEVENTH.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$CaptureMode[CaptureMode.EIGHTH.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$CaptureMode[CaptureMode.NINTH.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
    }
}
