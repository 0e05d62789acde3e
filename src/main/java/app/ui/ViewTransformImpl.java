/*
 * Implements the ViewCompatHelper operations by calling View methods directly. These cover matrix
 * conversion between local and global coordinates, transition visibility and alpha, the animation
 * matrix and bounds.
 */
package app.ui;

import android.graphics.Matrix;
import android.view.View;

public class ViewTransformImpl extends ViewCompatHelper {
    @Override
    public void toLocalMatrix(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    @Override
    public void toGlobalMatrix(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public void setVisibility(View view, int visibility) {
        // Sets the transition visibility through setTransitionVisibility rather than calling
        // setVisibility.
        view.setTransitionVisibility(visibility);
    }

    @Override
    public float getAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public void setAlpha(View view, float alpha) {
        // Transition alpha is separate from the value set by View.setAlpha.
        view.setTransitionAlpha(alpha);
    }

    @Override
    public void setAnimMatrix(View view, Matrix matrix) {
        view.setAnimationMatrix(matrix);
    }

    @Override
    public void setBounds(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }
}
