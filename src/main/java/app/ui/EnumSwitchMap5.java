/*
 * Maps each EncodingMode ordinal to case number 1 or 2 for switch use; a NoSuchFieldError is
 * swallowed so the other constant still maps.
 */
package app.ui;

public class EnumSwitchMap5 {

    public static final int[] $SwitchMap$app$ui$EncodingMode = new int[EncodingMode.values().length];

    static {
        try {
            $SwitchMap$app$ui$EncodingMode[EncodingMode.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$EncodingMode[EncodingMode.ALTERNATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
