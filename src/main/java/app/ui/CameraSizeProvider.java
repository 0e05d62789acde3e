package app.ui;

import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

/**
 * Provides output sizes and formats of a camera stream configuration.
 */
public interface CameraSizeProvider {
    StreamConfigurationMap getConfigurationMap();

    Size[] getHighResolutionOutputSizes(int format);

    Size[] getOutputSizes(int format);

    int[] getSupportedFormats();

    <T> Size[] getOutputSizesFor(Class<T> codec);
}
