/*
 * Declares a callback that draws a shadow for a rectangle onto a canvas, using a float parameter
 * and a Paint.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public interface ShadowDrawer {
    void drawShadow(Canvas canvas, RectF rectF, float f, Paint paint);
}
