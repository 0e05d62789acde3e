/*
 * Gives a MotionLabel a rounded-rectangle outline whose corner radius scales with the label's
 * shorter side.
 */
package app.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.MotionLabel;

public class MotionLabelOutlineProvider2 extends ViewOutlineProvider {
    public final MotionLabel label;

    public MotionLabelOutlineProvider2(MotionLabel label) {
        this.label = label;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        int width = this.label.getWidth();
        int height = this.label.getHeight();
        float size = Math.min(width, height);
        // The radius is MotionLabel.___43 of the label times half the shorter side. For a 100×40
        // label and a value of 1, that is 1 × 40 / 2 = 20, which gives fully rounded ends.
        outline.setRoundRect(0, 0, width, height, MotionLabel.___43(this.label) * size / 2.0f);
    }
}
