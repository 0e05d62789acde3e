/*
 * Tracks whether one camera, chosen by id, is available. It asks the host to reconnect when that
 * camera, or the general onAvailable signal, comes back while the host state is OPEN. Callbacks
 * for other camera ids leave available unchanged.
 */
package app.ui;

import android.hardware.camera2.CameraManager;

public final class CameraAvailabilityListener extends CameraManager.AvailabilityCallback implements CameraEventHandler {
    public final ActionHost3 host;
    public final String cameraId;

    /**
     * Starts true, so the camera counts as available until an unavailable callback for this id
     * arrives.
     */
    public boolean available = true;

    public CameraAvailabilityListener(ActionHost3 host, String cameraId) {
        super();
        this.host = host;
        this.cameraId = cameraId;
    }

    public boolean isAvailable() {
        return available;
    }

    @Override
    public void onCameraAvailable(String cameraId) {
        if (this.cameraId.equals(cameraId)) {
            available = true;
            // Becoming available only triggers a reconnect while the host is OPEN. In other states
            // only the flag changes.
            if (host.state == ChannelState.OPEN) {
                host.reconnect(false);
            }
        }
    }

    @Override
    public void onCameraUnavailable(String cameraId) {
        if (!this.cameraId.equals(cameraId)) {
            return;
        }
        available = false;
    }

    @Override
    public void onAvailable() {
        // This callback takes no camera id, so it reconnects an OPEN host whatever the available
        // flag holds.
        if (host.state == ChannelState.OPEN) {
            host.reconnect(false);
        }
    }
}
