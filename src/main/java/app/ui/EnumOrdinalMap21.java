package app.ui;

// Maps SwitchKind ordinals to the case labels used by switches over SwitchKind.
public class EnumOrdinalMap21 {
    public static final int[] $SwitchMap$app$ui$SwitchKind = new int[SwitchKind.values().length];

    static {
        try {
            $SwitchMap$app$ui$SwitchKind[SwitchKind.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$SwitchKind[SwitchKind.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$SwitchKind[SwitchKind.THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
