/*
 * Picks capture-request overrides for a camera capture template from two flags read once from a
 * cache store. A record template gets a preview capture intent when camera extensions are
 * supported. A video-snapshot template gets a still-capture intent when an emulator was detected.
 * Any other case gets an empty map.
 */
package app.ui;

import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Request parameters that override the capture intent for some capture templates.
 */
public class CaptureIntentOptions {
    public final boolean extensionSupported;
    public final boolean emulatorDetected;

    /**
     * Both flags are read once here and kept in final fields, so later changes in the cache store
     * do not affect this instance.
     */
    public CaptureIntentOptions(final CacheStore cacheStore) {
        boolean cameraExtensionSupported = CameraExtension.isSupported(cacheStore);
        boolean emulator = cacheStore.getCached(EmulatorDetector4.class);
        this.extensionSupported = cameraExtensionSupported;
        this.emulatorDetected = emulator;
    }

    public Map<CaptureRequest.Key<?>, Object> getCaptureRequestParams(int captureTemplateType) {
        if (captureTemplateType == CameraDevice.TEMPLATE_RECORD && extensionSupported) {
            Map<CaptureRequest.Key<?>, Object> params = new HashMap<>();
            params.put(
                    CaptureRequest.CONTROL_CAPTURE_INTENT,
                    CaptureRequest.CONTROL_CAPTURE_INTENT_PREVIEW
            );

            // The map is wrapped as unmodifiable, so callers that want to add keys must copy it
            // first.
            return Collections.unmodifiableMap(params);
        }

        if (captureTemplateType == CameraDevice.TEMPLATE_VIDEO_SNAPSHOT && emulatorDetected) {
            Map<CaptureRequest.Key<?>, Object> params = new HashMap<>();
            params.put(
                    CaptureRequest.CONTROL_CAPTURE_INTENT,
                    CaptureRequest.CONTROL_CAPTURE_INTENT_STILL_CAPTURE);

            return Collections.unmodifiableMap(params);
        }

        return Collections.emptyMap();
    }
}
