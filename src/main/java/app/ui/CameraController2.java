/*
 * Wraps a CaptureRequestInfo and answers each camera query either from it or from a fixed
 * fallback. The choice depends on whether CameraCapabilities supports a given operation constant
 * for the ValueKey taken from the settings. The key, request info and settings are fixed at
 * construction. The active and pending flags are copied from the settings once in the constructor
 * and afterwards change only through their setters. Options pass through
 * CameraCapabilities.filterOption before they reach the request info.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CameraController2 extends CameraControllerBase {
    public boolean active;
    public boolean pending;
    public final ValueKey state;
    public final CaptureRequestInfo requestInfo;
    public final Settings2 settings;

    public CameraController2(CaptureRequestInfo requestInfo, Settings2 settings) {
        super(requestInfo);
        this.active = false;
        this.pending = false;
        this.requestInfo = requestInfo;
        this.settings = settings;
        // The key is obtained by passing null to keyFor, and every capability check in this class
        // uses this one key.
        this.state = settings.keyFor(null);
        // Overwrites the false values assigned just above with what the settings report at
        // construction time.
        setPending(settings.isPending());
        setActive(settings.isActive());
    }


    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public LiveData<BoundsValue> bounds() {
        // When unsupported, each call returns a new LiveData holding the fixed bounds (1, 1, 1, 0)
        // that nothing later updates.
        return CameraCapabilities.supports(state, OP_NONE) ?
                requestInfo.bounds() : new MutableLiveData<>(BoundsValues.of(1.0F, 1.0F, 1.0F, 0.0F));
    }

    @Override
    public LiveData<Integer> zoomLevel() {
        // When unsupported, each call returns a new LiveData fixed at 0.
        return CameraCapabilities.supports(state, OP_ZOOM_LEVEL) ?
                requestInfo.zoomLevel() : new MutableLiveData<>(0);
    }

    @Override
    public VideoCapability videoCapability() {
        // The fallback is built around this controller and is created anew on each unsupported
        // call.
        return CameraCapabilities.supports(state, OP_ZOOM) ?
                requestInfo.videoCapability() : new FallbackCameraSettings(this);
    }

    @Override
    public boolean applyOption(CaptureRequestOptions option) {
        // A null result means the option is rejected for this key; the short-circuit then keeps it
        // from the request info and the method returns false.
        CaptureRequestOptions newState = CameraCapabilities.filterOption(state, option);
        return newState != null && requestInfo.applyOption(newState);
    }

    @Override
    public boolean focusLocked() {
        // The request info is consulted only after the capability check passes.
        return CameraCapabilities.supports(state, OP_WB) && requestInfo.focusLocked();
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CameraOperation {}


    /**
     * Operation ids passed to CameraCapabilities.supports; this class checks only OP_NONE, OP_WB,
     * OP_ZOOM_LEVEL and OP_ZOOM.
     */
    public final static int OP_NONE = 0;

    public final static int OP_PREVIEW = 1;


    public final static int OP_FLASH = 2;


    public final static int OP_EXPOSURE = 3;


    public final static int OP_FOCUS = 4;


    public final static int OP_WB = 5;

    public final static int OP_ZOOM_LEVEL = 6;

    public final static int OP_ZOOM = 7;

    public final static int OP_TORCH = 8;

    public Settings2 getSettings() {
        return settings;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    @Override
    public boolean isPending() {
        return pending;
    }

    @Override
    public CaptureRequestInfo getRequestInfo() {
        return requestInfo;
    }

    public ValueKey getState() {
        return state;
    }
}
