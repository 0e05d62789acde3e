/*
 * Holds the values a color appearance computation needs for one viewing setup. create() derives
 * them once from a white point, an adapting luminance, a background lightness, a surround and a
 * discounting flag. It maps the white point through ColorTables.matrix, then derives per-channel
 * adaptation factors, a luminance-level factor, background terms and an adapted white response.
 * DEFAULT is built the same way at class load.
 */
package app.ui;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT = create(ColorTables.whitePoint, (float) ((ColorTables.toLinear(50.0f) * 63.66197723675813d) / 100.0d), 50.0f, 2.0f, false);
    public final float adaptingLuminance;
    public final float background;
    public final float brightness;
    public final float exponent;
    public final float flareFactor;
    public final float lightness;
    public final float ncb;
    public final float nonlinearAdaptation;
    public final float rgbFactors[];
    public final float surround;

    /**
     * create() passes values in an order unlike these names: adaptingLuminance gets the background
     * ratio, background and exponent both get nbb, lightness gets nc and surround gets c.
     */
    public ViewingConditions(float adaptingLuminance, float brightness, float background, float exponent, float lightness, float surround, float rgbFactors[], float flareFactor, float nonlinearAdaptation, float ncb) {
        this.adaptingLuminance = adaptingLuminance;
        this.brightness = brightness;
        this.background = background;
        this.exponent = exponent;
        this.lightness = lightness;
        this.surround = surround;
        this.rgbFactors = rgbFactors;
        this.flareFactor = flareFactor;
        this.nonlinearAdaptation = nonlinearAdaptation;
        this.ncb = ncb;
    }

    public float getBrightness() {
        return brightness;
    }

    public float getAdaptingLuminance() {
        return adaptingLuminance;
    }

    public float getBackground() {
        return background;
    }

    public float getLightness() {
        return lightness;
    }

    public float getNcb() {
        return ncb;
    }

    /**
     * Returns the stored array itself, so a caller's changes reach this instance, including
     * DEFAULT.
     */
    public float[] getRgbFactors() {
        return rgbFactors;
    }

    public float getNonlinearAdaptation() {
        return nonlinearAdaptation;
    }

    public float getFlareFactor() {
        return flareFactor;
    }

    public float getExponent() {
        return exponent;
    }

    public float getSurround() {
        return surround;
    }

    public static ViewingConditions create(float[] whitePoint, float adaptingLuminance, float background, float surround, boolean isDiscountingIlluminate) {
        float[][] toLms = ColorTables.matrix;
        float rW = (whitePoint[0] * toLms[0][0]) + (whitePoint[1] * toLms[0][1]) + (whitePoint[2] * toLms[0][2]);
        float gW = (whitePoint[0] * toLms[1][0]) + (whitePoint[1] * toLms[1][1]) + (whitePoint[2] * toLms[1][2]);
        float bW = (whitePoint[0] * toLms[2][0]) + (whitePoint[1] * toLms[2][1]) + (whitePoint[2] * toLms[2][2]);
        // Surround 0, 1 and 2 give c = 0.8, 0.9 and 1.0. nc blends 0.525–0.59 below c = 0.9 and
        // 0.59–0.69 from there; surround 2 gives blend factor (1.0 − 0.9) × 10 = 1.0.
        float c = (surround / 10.0f) + 0.8f;
        float nc = c >= 0.9d ? ColorTables.lerp(0.59f, 0.69f, (c - 0.9f) * 10.0f) : ColorTables.lerp(0.525f, 0.59f, (c - 0.8f) * 10.0f);
        float degreeD;
        if (isDiscountingIlluminate) {
            degreeD = 1.0f;
        } else {
            // A surround above 2 or a negative luminance can push this outside 0..1, which is why
            // it is clamped below.
            degreeD = (1.0f - ((float) Math.exp(((-adaptingLuminance) - 42.0f) / 92.0f) * 0.2777778f)) * c;
        }
        float degreeD2;
        if (((double) degreeD) > 1.0d) {
            degreeD2 = 1.0f;
        } else {
            degreeD2 = ((double) degreeD) < 0.0d ? 0.0f : degreeD;
        }
        // With D = 1 each factor is 100 divided by that channel's white response; with D = 0 it is
        // 1.
        float rgbFactorD = ((100.0f / rW) * degreeD2) + 1.0f - degreeD2;
        float rgbFactorY = ((100.0f / gW) * degreeD2) + 1.0f - degreeD2;
        float rgbFactorZ = ((100.0f / bW) * degreeD2) + 1.0f - degreeD2;
        float rgbFactors[] = new float[]{rgbFactorD, rgbFactorY, rgbFactorZ};
        // At luminance 0, k = 1 and k⁴ = 1, so flareFactor is 0. As luminance grows, k⁴ shrinks
        // and the cube-root term dominates.
        float luminanceK = 1.0f / ((5.0f * adaptingLuminance) + 1.0f);
        float luminanceK4 = luminanceK * luminanceK * luminanceK * luminanceK;
        float luminanceK4InverseInterp = 1.0f - luminanceK4;
        float flareFactor = (0.1f * luminanceK4InverseInterp * luminanceK4InverseInterp * ((float) Math.cbrt(adaptingLuminance * 5.0d))) + (luminanceK4 * adaptingLuminance);
        // A whitePoint[1] of 0 makes this infinite or NaN without an exception, and ncb and nbb
        // inherit that value.
        float backgroundRatio = ColorTables.toLinear(background) / whitePoint[1];
        float ncb = (float) Math.sqrt(backgroundRatio) + 1.48f;
        float nbb = 0.725f / (float) Math.pow(backgroundRatio, 0.2d);
        float pow1 = (float) Math.pow((double) (((rgbFactors[0] * flareFactor) * rW) / 100.0d), 0.42d);
        float pow2 = (float) Math.pow((double) (((rgbFactors[1] * flareFactor) * gW) / 100.0d), 0.42d);
        float pow3 = (float) Math.pow((double) (((rgbFactors[2] * flareFactor) * bW) / 100.0d), 0.42d);
        // Each response is p·400/(p+27.13), so it stays below 400 for any non-negative p.
        float adaptedR = (pow1 * 400.0f) / (pow1 + 27.13f);
        float adaptedG = (pow2 * 400.0f) / (pow2 + 27.13f);
        float adaptedB = (400.0f * pow3) / (pow3 + 27.13f);
        float weightedRg = (adaptedR * 2.0f) + adaptedG;
        float brightness = FloatOps.scaledSum(adaptedB, 0.05f, weightedRg, nbb);
        return new ViewingConditions(backgroundRatio, brightness, nbb, nbb, nc, c, rgbFactors, flareFactor, (float) Math.pow(flareFactor, 0.25d), ncb);
    }
}
