/*
 * Reports whether an accessibility window is in picture-in-picture mode.
 */
package app.ui;

import android.view.accessibility.AccessibilityWindowInfo;

public class PictureInPictureUtil {
    public static boolean isInPictureInPicture(AccessibilityWindowInfo window) {
        return window.isInPictureInPictureMode();
    }
}
