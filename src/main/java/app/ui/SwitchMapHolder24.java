package app.ui;

/**
 * Maps enum constants to the case labels of a switch over them.
 */
public class SwitchMapHolder24 {
    public static final int[] $SwitchMap$app$ui$VideoChangeFrameRateStrategy = new int[VideoChangeFrameRateStrategy.values().length];

    static {
        try {
            $SwitchMap$app$ui$VideoChangeFrameRateStrategy[VideoChangeFrameRateStrategy.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$VideoChangeFrameRateStrategy[VideoChangeFrameRateStrategy.SEAMLESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$VideoChangeFrameRateStrategy[VideoChangeFrameRateStrategy.ALWAYS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
