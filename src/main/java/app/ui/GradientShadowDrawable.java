/*
 * Draws a shadow with a GradientDrawable whose 100 colors repeat the base color's RGB while its
 * alpha fades along an ease-in-out curve, in a direction chosen by the constructor's gravity. A
 * color change refills the shared colors array, pushes it to the drawable and re-registers the
 * drawable through setShadowDrawable. Once setLockedColor has run, setColor is ignored. scaleAlpha
 * multiplies alpha by alphaFactor, and setAlphaFactor calls refreshShadow after storing a new
 * factor.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.animation.PathInterpolator;

import androidx.annotation.ColorInt;

public class GradientShadowDrawable extends ShadowDrawableBase {
    /**
     * Alpha multipliers run from 1 at index 0 down to 0 at index 99, so the gradient starts at the
     * base alpha and ends fully transparent.
     */
    public static final float[] ALPHA_CURVE = new float[100];

    static {
        var ac = new PathInterpolator(0.42f, 0, 0.58f, 1);
        var d = ALPHA_CURVE.length - 1;
        // Index i samples the curve at (d - i) / d. For example, i = 0 gives input 1 and output 1,
        // and i = 99 gives input 0 and output 0.
        for (var i = d; i >= 0; --i) ALPHA_CURVE[i] = ac.getInterpolation((float) (d - i) / d);
    }

    public final GradientDrawable d = new GradientDrawable();
    /**
     * Reused on every recolor, with one entry per curve sample.
     */
    public final int[] colors = new int[ALPHA_CURVE.length];
    /**
     * Starts at 0, so a first setColor(0) changes nothing because applyColor skips colors equal to
     * the current one.
     */
    public @ColorInt int baseColor = 0;
    public boolean colorLocked;
    /**
     * With the default factor, scaleAlpha(100) returns 120.
     */
    public float alphaFactor = 1.20f;

    private void applyColor(@ColorInt int color) {
        if (baseColor != color) {
            // Stores the new base color before refilling, then hands the array to the drawable and
            // re-registers it.
            fillColors(baseColor = color, colors);
            d.setColors(colors);
            setShadowDrawable(d);
        }
    }

    public static void fillColors(@ColorInt int baseColor, @ColorInt int[] colors) {
        // Each entry keeps the base RGB, and its alpha is the curve value times the base alpha,
        // truncated. For example, a base alpha of 128 gives 128 at index 0 and 0 at index 99.
        for (int r = Color.red(baseColor), g = Color.green(baseColor), b = Color.blue(baseColor), a = Color.alpha(baseColor), i = colors.length - 1; i >= 0; --i)
            colors[i] = Color.argb((int) (ALPHA_CURVE[i] * a), r, g, b);
    }

    public GradientShadowDrawable(int gravity) {
        super(gravity);
        // Gravity values other than 1, 4, 2 and 8 leave the drawable's default orientation.
        switch (gravity) {
            case 1:
                d.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                break;
            case 4:
                d.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
                break;
            case 2:
                d.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                break;
            case 8:
                d.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
                break;
        }
    }

    @Override
    public int scaleAlpha(int alpha) {
        // The product is truncated to an int.
        return (int) (alpha * alphaFactor);
    }

    @Override
    public void setColor(@ColorInt int color) {
        if (!colorLocked) applyColor(color);
    }

    public @ColorInt int getBaseColor() {
        return baseColor;
    }

    public void setLockedColor(@ColorInt int color) {
        // The lock is set before recoloring and nothing here clears it, so every later setColor
        // call is ignored.
        colorLocked = true;
        applyColor(color);
    }

    public void setAlphaFactor(float alphaFactor) {
        // A negative factor is rejected with IllegalArgumentException and leaves the current
        // factor in place; zero is accepted.
        if (alphaFactor < 0) {
            short key = (short) (MessageSalt.value() ^ 0xffff9a21);
            int[] decoded = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                decoded[length] = codec.fromCode(codec.toCode(codePoint) - (key + length));
                length++;
            }
            String message = new String(decoded, 0, length);
            throw new IllegalArgumentException(message);
        }
        this.alphaFactor = alphaFactor;
        // Runs after the field is stored so the refresh sees the new factor.
        refreshShadow();
    }

    public float getAlphaFactor() {
        return alphaFactor;
    }

    public GradientShadowDrawable(int gravity, @ColorInt int color) {
        this(gravity);
        // A color given here is locked, so setColor cannot replace it later.
        setLockedColor(color);
    }
}
