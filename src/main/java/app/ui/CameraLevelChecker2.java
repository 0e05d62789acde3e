/*
 * Reports whether a camera's characteristics declare the legacy hardware support level.
 */
package app.ui;

import android.hardware.camera2.CameraCharacteristics;

public class CameraLevelChecker2 implements Marker20 {
    // Hardware level 2 is the legacy camera level.
    public static boolean isLegacyLevel(CameraCharacteristicsReader characteristics) {
        Integer hardwareLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        // When the characteristic is absent, the null check yields false instead of failing on
        // unboxing.
        return hardwareLevel != null && hardwareLevel.intValue() == 2;
    }
}
