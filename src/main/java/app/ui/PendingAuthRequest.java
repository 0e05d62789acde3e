package app.ui;

import android.os.Message;

import com.weltatro.cava.NativeObject;

/**
 * A request from the native library to authenticate (a queue message), which waits for the screen that answers it:
 * the fingerprint activation screen types the identity's security code into its [NativeWrapper] and confirms it.
 */
public class PendingAuthRequest {
    public final NativeObject nativeObject;
    private final NativeWrapper nativeWrapper = new NativeWrapper();

    public PendingAuthRequest(Message message) {
        this.nativeObject = message.obj instanceof NativeObject ? (NativeObject) message.obj : null;
    }

    /** Marks the carried native object released, for a request that no screen will answer. */
    public void release() {
        if (nativeObject != null) {
            nativeObject.released = NativeObject.STATE_RELEASED;
        }
    }

    /** The code typed for the request. */
    public NativeWrapper getNativeWrapper() {
        return nativeWrapper;
    }

    /** Answers the request with the typed code: the carried native object is kept for the core. */
    public void confirm() {
        if (nativeObject != null) {
            nativeObject.released = NativeObject.STATE_RETAINED;
        }
    }
}
