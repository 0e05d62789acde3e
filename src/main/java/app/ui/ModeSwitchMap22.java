package app.ui;

// Maps Mode constants to the case numbers of a switch over them
public class ModeSwitchMap22 {
    public static final int[] $SwitchMap$ek$Mode = new int[Mode.values().length];

    static {
        try {
            $SwitchMap$ek$Mode[Mode.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ek$Mode[Mode.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ek$Mode[Mode.TERTIARY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
