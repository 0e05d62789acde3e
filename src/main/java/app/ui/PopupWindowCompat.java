/*
 * Forwards the clipping and epicenter settings straight to the matching PopupWindow setters, with
 * no API-level check around either call.
 */
package app.ui;

import android.graphics.Rect;
import android.widget.PopupWindow;

public class PopupWindowCompat {
    public static void setClippedToScreen(PopupWindow popupWindow, boolean z) {
        popupWindow.setIsClippedToScreen(z);
    }

    public static void setEpicenter(PopupWindow popupWindow, Rect rect) {
        popupWindow.setEpicenterBounds(rect);
    }
}
