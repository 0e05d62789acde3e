package app.ui;

public class ModeSwitchMap5 {
    public static final int[] $SwitchMap$ek$DecodeHint = new int[DecodeHint.values().length];

    static {
        try {
            $SwitchMap$ek$DecodeHint[DecodeHint.ALLOWED_EAN_EXTENSIONS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ek$DecodeHint[DecodeHint.ALLOWED_LENGTHS.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
    }
}
