/*
 * Classifies a camera from its characteristics: whether its reported hardware level is the legacy
 * level, and whether that also holds on an Android release older than Q.
 */
package app.ui;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

public class CameraLevelChecker implements Marker20 {

    public static boolean isLegacy(CameraCharacteristicsReader characteristics) {
        Integer level = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        // An absent level (null) counts as not legacy, and the null test also stops the unboxing
        // comparison from throwing.
        return level != null && level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
    }

    public static boolean isLegacyPreQ(CameraCharacteristicsReader characteristics) {
        // The release check comes first, so the characteristics are read only on releases below Q.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && isLegacy(characteristics);
    }
}
