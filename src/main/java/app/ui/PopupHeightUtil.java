/*
 * Static pass-through to PopupWindow.getMaxAvailableHeight that hands the anchor, offset and
 * boolean flag over unchanged.
 */
package app.ui;

import android.view.View;
import android.widget.PopupWindow;

public class PopupHeightUtil {

    public static int maxAvailableHeight(PopupWindow popupWindow, View anchor, int yOff, boolean ignoreCutout) {
        return popupWindow.getMaxAvailableHeight(anchor, yOff, ignoreCutout);
    }
}
