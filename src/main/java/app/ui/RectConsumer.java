/*
 * Single-method callback that receives an Android Rect.
 */
package app.ui;

import android.graphics.Rect;

public interface RectConsumer {
    void accept(Rect r1);
}
