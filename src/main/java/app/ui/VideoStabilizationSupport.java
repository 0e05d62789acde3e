/*
 * Reports whether the camera lists stabilization mode 2 among its available video stabilization
 * modes. Devices below API 33, a null array and an empty array all give false.
 */
package app.ui;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

public final class VideoStabilizationSupport {
    public static boolean isSupported(CameraCharacteristicsReader cameraCharacteristicsReader) {
        if (Build.VERSION.SDK_INT < 33) {
            return false;
        }
        int[] modes = cameraCharacteristicsReader.getVideoStabilizationModes(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES);
        if (modes == null || modes.length == 0) {
            return false;
        }
        // Scans the whole array because the order of modes is not relied on; the first match
        // returns true.
        for (int mode : modes) {
            if (mode == 2) {
                return true;
            }
        }
        return false;
    }
}
