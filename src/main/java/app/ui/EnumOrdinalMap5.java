/*
 * Builds a table from each StateKind constant's ordinal to a fixed case number from 1 to 6, so a
 * switch on StateKind can branch on those numbers rather than on ordinals, which shift when
 * constants are reordered.
 */
package app.ui;

// Maps StateKind ordinals to switch case indexes
public class EnumOrdinalMap5 {
    /**
     * Sized to the current constant count; any slot not set below stays 0, which matches no case.
     */
    public static final int[] $SwitchMap$app$ui$StateKind = new int[StateKind.values().length];

    static {
        // Each store has its own try, so a constant missing at run time (NoSuchFieldError) leaves
        // only its slot at 0 and class initialisation still succeeds.
        try {
            $SwitchMap$app$ui$StateKind[StateKind.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$StateKind[StateKind.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$StateKind[StateKind.THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$StateKind[StateKind.FOURTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$StateKind[StateKind.FIFTH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$StateKind[StateKind.SIXTH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
