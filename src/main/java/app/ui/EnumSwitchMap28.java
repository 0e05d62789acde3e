/*
 * Fills ordinal-indexed tables so switches over Variant and Stage can branch on small fixed case
 * numbers: PRIMARY and SECONDARY map to 1 and 2, and START, MIDDLE and END map to 1, 2 and 3.
 */
package app.ui;

public class EnumSwitchMap28 {
    // Ordinal lookup tables for switches over Variant and Stage.
    public static final int[] $SwitchMap$app$ui$Variant = new int[Variant.values().length];
    public static final int[] $SwitchMap$app$ui$Stage;

    static {
        // Each assignment is guarded on its own, so a constant missing at run time leaves its slot
        // at 0, which a switch treats as its default case.
        try {
            $SwitchMap$app$ui$Variant[Variant.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            $SwitchMap$app$ui$Variant[Variant.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {

        }
        $SwitchMap$app$ui$Stage = new int[Stage.values().length];
        try {
            $SwitchMap$app$ui$Stage[Stage.START.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            $SwitchMap$app$ui$Stage[Stage.MIDDLE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            $SwitchMap$app$ui$Stage[Stage.END.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {

        }
    }
}
