/*
 * Abstract base for swipe behaviour: subclasses decide whether a swipe applies, draw its content,
 * supply ratio and threshold values and react to the swipe.
 */
package app.ui;

import android.graphics.RectF;
import android.view.View;

import java.util.HashSet;

public abstract class SwipeCallback extends AbstractViewAttrs {
    public static final float DEFAULT_MARGIN_DP = 20.0f;
    /**
     * Starts at the shared default state from AbstractViewAttrs.
     */
    public int state = AbstractViewAttrs.DEFAULT_STATE;

    public abstract boolean canSwipe(int input1, int input2, RectF input3, RectF input4, float input5, float input6);

    public abstract void drawContent(View input1, RectF input2, RectF input3, float input4, float input5, String[] input6,
            float[] input7);

    public abstract float getSwipeRatio();

    public abstract float getSwipeThreshold();

    public abstract void onSwipe(int input1, int input2, float input3, float input4, float input5, float input6);

    /**
     * Adds no attribute names to the set.
     */
    @Override
    public void addAttributes(HashSet<String> hashSet) {
    }
}
