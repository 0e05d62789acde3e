/*
 * A camera device state callback whose opened, disconnected, error and closed handlers all have
 * empty bodies, so every device event passed to it is ignored.
 */
package app.ui;

import android.hardware.camera2.CameraDevice;

public final class CameraStateCallback3 extends CameraDevice.StateCallback {

    @Override
    public void onOpened(final CameraDevice cameraDevice) {

    }

    @Override
    public void onDisconnected(final CameraDevice cameraDevice) {

    }

    @Override
    public void onError(final CameraDevice camera, final int error) {
    }

    @Override
    public void onClosed(final CameraDevice camera) {
    }
}
