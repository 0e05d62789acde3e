package app.ui;

import android.hardware.camera2.CameraManager;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

/**
 * Track callback registrations for a handler.
 */
public final class CameraCallbackRegistry {


    /**
     * Callback registry.
     */
    public final Map<CameraManager.AvailabilityCallback,ExecutorAvailabilityCallback>
                                                                                callbacks;

    /**
     * The handler this is for.
     */
    public final Handler       handler;


    public CameraCallbackRegistry (Handler handler) {
        this.callbacks = new HashMap<>();
        this.handler = handler;
    }
}
