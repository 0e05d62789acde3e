/*
 * Wraps a window-insets animation behind one impl object, choosing a platform-backed
 * implementation on API 30 and above and a fallback below it, and every getter and setter forwards
 * to that impl. Static setCallback makes the same version split when attaching a callback to a
 * view.
 */
package app.ui;

import android.os.Build;
import android.view.View;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

final public class InsetsAnimationCompat {
    public static final String TAG;
    public static final boolean DEBUG = false;

    static {
        // The key s is SeedGenerator.nextValue() XORed with i XOR 0xb7873b10, since -1215874288 is
        // the same int; each code point is then lowered by 3*s plus its index, so with s = 2 the
        // character at index 4 drops by 10.
        int i = PcgRandom.nextValue();
        short s = (short) (SeedGenerator.nextValue() ^ (i | 0xb7873b10) & (~i | ~-1215874288));
        // Decode the tag string
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            int value = codec.fromCodePoint(codePoint);
            int doubled = s + s;
            int offset = (doubled & s) + (doubled | s);
            codePoints[length] = codec.toCodePoint(value - ((offset & length) + (offset | length)));
            // Adds one, since (a & b) + (a | b) equals a + b; for length 2 that is 0 + 3 = 3.
            length = (length & 1) + (length | 1);
        }
        TAG = new String(codePoints, 0, length);
    }

    public InsetsAnimationBase impl;

    public InsetsAnimationCompat(int typeMask, Interpolator interpolator, long durationMillis) {
        if (Build.VERSION.SDK_INT >= 30) {
            impl = new InsetsAnimationImpl30(typeMask, interpolator, durationMillis);
        } else {
            impl = new InsetsAnimationImpl(typeMask, interpolator, durationMillis);
        }
    }

    public InsetsAnimationCompat(WindowInsetsAnimation public_animation) {
        // Delegating first gives impl a default fallback, which stays in place below API 30 and is
        // replaced by a wrapper of the platform animation from API 30 on.
        this(0, null, 0);
        if (Build.VERSION.SDK_INT >= 30) {
            impl = new InsetsAnimationImpl30(public_animation);
        }
    }

    static public InsetsAnimationCompat toWindowInsetsAnimationCompat(WindowInsetsAnimation public_animation) {
        return new InsetsAnimationCompat(public_animation);
    }

    static public void setCallback(View view, InsetsCallback callback) {
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsAnimationImpl30.setCallback(view, callback);
        } else {
            InsetsAnimationImpl.setCallback(view, callback);
        }
    }

    public float getAlpha() {
        return impl.getAlpha();
    }

    public long getDurationMillis() {
        return impl.getDurationMillis();
    }

    public int getTypeMask() {
        return impl.getTypeMask();
    }


    public void setFraction(float fraction) {
        impl.setFraction(fraction);
    }

    public void setAlpha(float alpha) {
        impl.setAlpha(alpha);
    }

    public float getInterpolatedFraction() {
        return impl.getInterpolatedFraction();
    }

    public Interpolator getInterpolator() {
        return impl.getInterpolator();
    }

    public float getFraction() {
        return impl.getFraction();
    }
}
