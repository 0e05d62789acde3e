package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * ShadowDrawer implementation drawing a rounded rectangle
 */
public class RoundRectDrawer implements ShadowDrawer {
    public final SetupAction setup;

    /**
     * @param setup setup action
     */
    public RoundRectDrawer(SetupAction setup) {
        this.setup = setup;
    }

    /**
     * Draws a rounded rectangle
     *
     * @param c canvas
     * @param bounds drawing bounds
     * @param r radius
     * @param p paint
     */
    @Override
    public void drawShadow(Canvas c, RectF bounds, float r, Paint p) {
        // One radius is passed for both x and y, so corners are circular. The setup action is not
        // used while drawing.
        c.drawRoundRect(bounds, r, r, p);
    }
}
