/*
 * Computes a start delay for a view in a transition from its distance to an epicenter.
 * createAnimator takes the view position from the end values, or from the start values when the
 * view is leaving. It measures to the transition's epicenter, or to the scene root's on-screen
 * center if there is none. It then scales the transition duration by that distance over the root's
 * diagonal and divides by speed, so views further out get larger delays. Leaving views get
 * negative delays.
 */
package app.ui;

import android.graphics.Rect;
import android.view.ViewGroup;

public class CircularPropagation extends ViewPositionCapture {
    public float speed = 3.0f;

    public static float distance(float x1, float y1, float x2, float y2) {
        float x = x2 - x1;
        float y = y2 - y1;
        return (float) Math.sqrt((y * y) + (x * x));
    }

    @Override
    public long createAnimator(ViewGroup sceneRoot, Anchor transition, TransitionValues startValues, TransitionValues endValues) {
        // With neither set of values there is no position to measure, so the delay is zero.
        if (startValues == null && endValues == null) {
            return 0L;
        }
        int directionMultiplier = 1;
        int x = 0;
        int y = 0;
        TransitionValues positionValues = endValues;
        // With no end values, or when getVisibility reports 0 for the start values, the start
        // position is used and the multiplier becomes -1, which negates the delay.
        if (endValues == null || getVisibility(startValues) == 0) {
            directionMultiplier = -1;
            positionValues = startValues;
            x = getX(startValues);
            y = getY(startValues);
        } else {
            x = getX(positionValues);
            y = getY(positionValues);
        }
        Rect epicenter = transition.getEpicenter();
        int x2 = 0;
        int y2 = 0;
        if (epicenter != null) {
            x2 = epicenter.centerX();
            y2 = epicenter.centerY();
        } else {
            int[] loc = new int[2];
            sceneRoot.getLocationOnScreen(loc);
            // Without an epicenter the center of the scene root on screen is used, including any
            // translation applied to the root.
            x2 = Math.round(loc[0] + (sceneRoot.getWidth() / 2) + sceneRoot.getTranslationX());
            y2 = Math.round(loc[1] + (sceneRoot.getHeight() / 2) + sceneRoot.getTranslationY());
        }
        // Normalises by the root's diagonal: a view 300 px from the center of a 600x800 root gives
        // 300 / 1000 = 0.3.
        float distanceFraction = distance(x, y, x2, y2) / distance(0.0f, 0.0f, sceneRoot.getWidth(), sceneRoot.getHeight());
        long duration = transition.getDuration();
        // A negative duration falls back to 300 ms. For example, 300 ms with speed 3 and fraction
        // 0.3 gives round(100 * 0.3) = 30.
        long duration2 = duration >= 0 ? duration : 300L;
        return Math.round((((float) (duration2 * directionMultiplier)) / this.speed) * distanceFraction);
    }

    public void setSpeed(float speed) {
        // Zero is rejected because createAnimator divides by speed. The exception message is
        // assembled by the code-point loop below.
        if (speed == 0.0f) {
            short keyA = (short) (Seeds.nextSeed() ^ 0xffffa6ff);
            short keyB = (short) (Seeds.nextSeed() ^ 0xffffa778);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int value = codec.toValue(codePoint);
                chars[length] = codec.fromValue((StringCrypt.keys[length % StringCrypt.keys.length] ^ keyA + keyA + length * keyB) + value);
                length++;
            }
            String message = new String(chars, 0, length);
            throw new IllegalArgumentException(message);
        }
        this.speed = speed;
    }
}
