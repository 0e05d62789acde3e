/*
 * A touch listener that keeps a LayoutHost and returns false from onTouch, so no touch is consumed
 * and each one goes on to the view's normal handling.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public class TouchListener implements View.OnTouchListener {
    public final LayoutHost host;

    public TouchListener(LayoutHost layout) {
        host = layout;
    }

    @Override
    public boolean onTouch(View w, MotionEvent e) {
        return false;
    }
}
