/*
 * Single-method callback invoked with a Context, an int array, a MotionEvent and an int.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;

public interface TouchHandler {
    void handleTouch(Context context, int[] values, MotionEvent motionEvent, int value);
}
