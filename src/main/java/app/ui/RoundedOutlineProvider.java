/*
 * Gives a view a rounded-rectangle outline sized to the stored button; the View argument is not
 * consulted.
 */
package app.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.MotionButton;

public class RoundedOutlineProvider extends ViewOutlineProvider {

    public final MotionButton button;

    public RoundedOutlineProvider(MotionButton button) {
        this.button = button;
    }

    @Override
    public void getOutline(View itemView, Outline outline) {
        int width = button.getWidth();
        int height = button.getHeight();
        float size = Math.min(width, height);

        // Radius is the value from MotionButton._᫊ times half the shorter side; e.g. 1 on a 200x80
        // button gives radius 40, a full pill.
        outline.setRoundRect(0, 0, width, height, MotionButton._᫊(button) * size / 2);

    }
}
