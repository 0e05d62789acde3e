package app.ui;

import com.weltatro.cava.NativeObject;

/** One entry that NativeHandle hands out from its native list; it holds the entry's native handle. */
public class FaceStepUpSession {
    public final NativeObject nativeObject;

    public FaceStepUpSession(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
}
