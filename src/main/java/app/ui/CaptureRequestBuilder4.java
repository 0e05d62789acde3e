/*
 * Chains camera capture settings into the status object obtained from a value provider, returning
 * itself from every call. put files a capture-request key under its converted name with OVERRIDE
 * priority, while the other setters store the session and device callbacks, timeout, template type
 * and tag under fixed keys from CaptureRequestHelper.
 */
package app.ui;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

public final class CaptureRequestBuilder4<T> {

    public ValueProvider2<T> provider;

    public CaptureRequestBuilder4(ValueProvider2<T> provider) {
        this.provider = provider;
    }

    /**
     * The value's type is tied to the key's type parameter, so a mismatched pair fails to compile.
     */
    public <T1> CaptureRequestBuilder4<T> put(CaptureRequest.Key<T1> key, T1 value) {
        NamedValue v = CaptureRequestHelper.toNamed(key);
        // The status is fetched anew on each call, so every write goes to whatever the provider
        // returns at that moment.
        MetadataValue vMetadata = provider.getStatus();
        vMetadata.insert(v, ValuePriority.OVERRIDE, value);
        return this;
    }

    public CaptureRequestBuilder4<T> setCaptureCallback(CameraCaptureSession.CaptureCallback captureCallback) {
        provider.getStatus().set(CaptureRequestHelper.CAPTURE_CALLBACK, captureCallback);
        return this;
    }

    public CaptureRequestBuilder4<T> setTimeout(long millis) {
        provider.getStatus().set(CaptureRequestHelper.TIMEOUT_MS, millis);
        return this;
    }

    public CaptureRequestBuilder4<T> setSessionStateCallback(CameraCaptureSession.StateCallback stateCallback) {
        provider.getStatus().set(CaptureRequestHelper.SESSION_STATE_CALLBACK, stateCallback);
        return this;
    }

    public CaptureRequestBuilder4<T> setTemplate(int templateType) {
        provider.getStatus().set(CaptureRequestHelper.TEMPLATE, templateType);
        return this;
    }

    public CaptureRequestBuilder4<T> setDeviceStateCallback(CameraDevice.StateCallback stateCallback) {
        provider.getStatus().set(CaptureRequestHelper.DEVICE_STATE_CALLBACK, stateCallback);
        return this;
    }

    public CaptureRequestBuilder4<T> setTag(String tag) {
        provider.getStatus().set(CaptureRequestHelper.TAG, tag);
        return this;
    }
}
