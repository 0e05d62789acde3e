/*
 * Static helper that closes a given camera2 CameraDevice.
 */
package app.ui;

import android.hardware.camera2.CameraDevice;

public class CameraDeviceCloser {
    public static void close(CameraDevice cameraDevice) {
        cameraDevice.close();
    }
}
