/*
 * Builds a table indexed by CaseKind ordinal whose entries give the case numbers 1 to 7 for FIRST
 * through SEVENTH, sized from CaseKind.values() so it tracks the enum's length.
 */
package app.ui;

// Maps CaseKind constants to switch case numbers
public class SwitchMapHolder21 {
    public static final int[] $SwitchMap$app$ui$CaseKind = new int[CaseKind.values().length];

    static {
        // Each assignment has its own try, so a constant absent from CaseKind at runtime skips
        // only its entry; skipped or unlisted ordinals keep 0.
        try {
            $SwitchMap$app$ui$CaseKind[CaseKind.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$CaseKind[CaseKind.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$CaseKind[CaseKind.THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$CaseKind[CaseKind.FOURTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$CaseKind[CaseKind.FIFTH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$CaseKind[CaseKind.SIXTH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$CaseKind[CaseKind.SEVENTH.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
