/*
 * Passes a stream configuration map and an output format straight to getHighResolutionOutputSizes
 * and returns the array it gives back.
 */
package app.ui;

import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

public class CameraSizes2 {
    public static Size[] getHighResolutionSizes(StreamConfigurationMap streamConfigurationMap, int i) {
        return streamConfigurationMap.getHighResolutionOutputSizes(i);
    }
}
