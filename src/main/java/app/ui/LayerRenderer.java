/*
 * Contract for a drawable layer Content. It draws onto a Canvas through a Matrix with an alpha and
 * a ShadowStyle, and maps its bounds into a RectF, optionally through parent transforms.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.List;

public interface LayerRenderer extends Content {
    @Override
    void applyChanges(List changes, List descriptors);

    @Override
    String getName();

    void draw(Canvas canvas, Matrix matrix, int alpha, ShadowStyle shadowStyle);

    void mapBounds(RectF rectF, Matrix matrix, boolean applyParents);

    @Override
    Object invoke(int function, Object... args);

}
