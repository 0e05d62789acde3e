/*
 * Compares display modes by physical pixel size and wraps them in DisplayModeInfo, taking into
 * account a size that DisplaySizeResolver may report for the display. When that size is absent or
 * matches the current mode, modes are wrapped with a boolean; otherwise the modes sized like the
 * current one carry the resolved size instead.
 */
package app.ui;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;

public class DisplayModes {
    public static boolean physicalSizeEquals(Display.Mode mode, Display.Mode other) {
        return mode.getPhysicalWidth() == other.getPhysicalWidth() && mode.getPhysicalHeight() == other.getPhysicalHeight();
    }

    /**
     * Matches in either orientation: a 1080x1920 mode equals the point (1920, 1080).
     */
    public static boolean physicalSizeEquals(Display.Mode mode, Point size) {
        return (mode.getPhysicalWidth() == size.x && mode.getPhysicalHeight() == size.y) || (mode.getPhysicalWidth() == size.y && mode.getPhysicalHeight() == size.x);
    }

    public static DisplayModeInfo getMode(Context context, Display display) {
        Display.Mode mode = display.getMode();
        Point engineSize = DisplaySizeResolver.resolvePhysicalSize(context, display);
        // A null size and a matching size lead to the same wrapper with true.
        return (engineSize == null || physicalSizeEquals(mode, engineSize)) ? new DisplayModeInfo(mode, true) : new DisplayModeInfo(mode, engineSize);
    }

    public static DisplayModeInfo[] getSupportedModes(Context context, Display display) {
        Display.Mode[] platformModes = display.getSupportedModes();
        DisplayModeInfo[] supportedModes = new DisplayModeInfo[platformModes.length];
        Display.Mode mode = display.getMode();
        Point engineOverrideSize = DisplaySizeResolver.resolvePhysicalSize(context, display);
        if (engineOverrideSize == null || physicalSizeEquals(mode, engineOverrideSize)) {
            for (int i = 0; i < platformModes.length; i++) {
                // The flag is true for every mode whose physical size equals the current mode's,
                // not only for the current mode itself.
                supportedModes[i] = new DisplayModeInfo(platformModes[i], physicalSizeEquals(platformModes[i], mode));
            }
        } else {
            for (int i2 = 0; i2 < platformModes.length; i2++) {
                // Modes sized like the current one take the resolved size; all others get false.
                supportedModes[i2] = physicalSizeEquals(platformModes[i2], mode) ? new DisplayModeInfo(platformModes[i2], engineOverrideSize) : new DisplayModeInfo(platformModes[i2], false);
            }
        }
        return supportedModes;
    }

    public static boolean isCurrentModeTheLargestMode(Display display) {
        Display.Mode mode = display.getMode();
        for (Display.Mode supportedMode : display.getSupportedModes()) {
            // Being larger in one dimension is enough: a current 1920x1080 against a 1440x1440
            // mode returns false because of the height.
            if (mode.getPhysicalHeight() < supportedMode.getPhysicalHeight() || mode.getPhysicalWidth() < supportedMode.getPhysicalWidth()) {
                return false;
            }
        }
        return true;
    }
}
