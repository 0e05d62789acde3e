package app.ui;

import android.os.Message;

import com.weltatro.cava.NativeObject;

/** A request from the native library to authenticate (a queue message), which waits for the screen that answers it. */
public class PendingAuthRequest {
    public final NativeObject nativeObject;

    public PendingAuthRequest(Message message) {
        this.nativeObject = message.obj instanceof NativeObject ? (NativeObject) message.obj : null;
    }

    /** Marks the carried native object released, for a request that no screen will answer. */
    public void release() {
        if (nativeObject != null) {
            nativeObject.released = NativeObject.STATE_RELEASED;
        }
    }
}
