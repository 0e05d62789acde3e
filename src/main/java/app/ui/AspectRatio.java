/*
 * Holds a fixed integer ratio in public final numerator and denominator fields, with getters, two
 * shared ratio constants and two int mode flags. The constructor accepts any values without
 * checking or reducing them, so a zero denominator is stored as given.
 */
package app.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class AspectRatio {

    @Retention(RetentionPolicy.SOURCE)
    public @interface AspectRatioFallbackRule {}
    public static final int MODE_NONE = 0;
    public static final int MODE_FIT = 1;

    public final int numerator;
    public final int denominator;

    public AspectRatio(int numerator, int denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    public int getNumerator() {
        return numerator;
    }

    public int getDenominator() {
        return denominator;
    }

    /**
     * RATIO_NONE is 0/1 and RATIO_FIT is 1/1; each is one shared instance.
     */
    public static final AspectRatio RATIO_NONE = new AspectRatio(0, 1);
    public static final AspectRatio RATIO_FIT = new AspectRatio(1, 1);
}
