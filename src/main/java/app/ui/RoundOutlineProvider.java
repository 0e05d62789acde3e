/*
 * Supplies a rounded-rectangle outline covering the button's full width and height.
 */
package app.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterButton;

public class RoundOutlineProvider extends ViewOutlineProvider {
    public final ImageFilterButton mButton;

    public RoundOutlineProvider(ImageFilterButton imageFilterButton) {
        super();
        mButton = imageFilterButton;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        int w = mButton.getWidth();
        int h = mButton.getHeight();
        float minimumSide = Math.min(w, h);
        float roundWeight = mButton.getRoundPercent();
        // Corner radius is half the shorter side times the round percent: a 100×60 button at 0.5
        // gets radius 15, while 1.0 makes the short ends fully round.
        outline.setRoundRect(0, 0, w, h, minimumSide * roundWeight / 2);
    }
}
