/*
 * Interpolates between two packed ARGB colors in linear light rather than raw byte values.
 * evaluate unpacks both colors, raises each color channel to the power 2.2, blends the channels
 * with TextFormatter.lerp, then applies the power 1/2.2 and repacks; alpha skips the power step.
 */
package app.ui;

import android.animation.TypeEvaluator;

/**
 * An evaluator for fading between ARGB hex color values in gamma-correct (linear) colors.
 */
public class GammaArgbEvaluator implements TypeEvaluator {
    public static final GammaArgbEvaluator INSTANCE = new GammaArgbEvaluator();

    public static GammaArgbEvaluator getInstance() {
        return INSTANCE;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        int startInt = (int) startValue;
        float startA = ((startInt >> 24) & 255) / 255.0f;
        // Example: a channel of 128 becomes 128/255 ≈ 0.502, and 0.502^2.2 ≈ 0.2195.
        float startR = (float) Math.pow(((startInt >> 16) & 0xff) / 255.0f, 2.2);
        float startG = (float) Math.pow(((startInt >>  8) & 0xff) / 255.0f, 2.2);
        float startB = (float) Math.pow(((startInt)       & 0xff) / 255.0f, 2.2);

        int endInt = (int) endValue;
        float endA = ((endInt >> 24) & 255) / 255.0f;
        float endR = (float) Math.pow(((endInt >> 16) & 0xff) / 255.0f, 2.2);
        float endG = (float) Math.pow(((endInt >>  8) & 0xff) / 255.0f, 2.2);
        float endB = (float) Math.pow(((endInt)       & 0xff) / 255.0f, 2.2);

        // Evaluate the interpolation.
        float a = TextFormatter.lerp(endA, startA, fraction, startA);
        float r = TextFormatter.lerp(endR, startR, fraction, startR);
        float g = TextFormatter.lerp(endG, startG, fraction, startG);
        float b = TextFormatter.lerp(endB, startB, fraction, startB);

        // 1 / 2.2
        double inverse = 0.45454545454545453;
        // Example: a linear value of 0.5 gives 0.5^(1/2.2) ≈ 0.7297, and times 255 that is about
        // 186.
        r = (float) Math.pow(r, inverse) * 255.0f;
        g = (float) Math.pow(g, inverse) * 255.0f;
        b = (float) Math.pow(b, inverse) * 255.0f;

        // An alpha of 255 shifted left by 24 sets the sign bit, giving the usual negative int for
        // an opaque color.
        return (Math.round(a * 255.0f) << 24) |
            (Math.round(r) << 16) |
            (Math.round(g) << 8) |
            Math.round(b);
    }
}
