package app.ui;

import com.weltatro.cava.NativeObject;

/** One entry that NativeHandle hands out from its native list; it holds the entry's native handle. */
public class FaceStepUpSession {
    public final NativeObject nativeObject;

    /** The two flags of the launching screen's intent that go with the request. */
    private boolean first;
    private boolean second;

    /** Set once the settings have shown the entry. */
    private boolean pending;

    public FaceStepUpSession(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public void applyFlags(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }

    /** The settings have shown this entry. */
    public void markPending() {
        pending = true;
    }
}
