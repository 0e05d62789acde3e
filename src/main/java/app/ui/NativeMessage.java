package app.ui;

import android.os.Message;

import com.weltatro.cava.NativeObject;

/** A message from the native library with the native object it carries. */
public class NativeMessage {
    public final int what;
    public final NativeObject nativeObject;
    private final int code;
    /** The kind of what the message tells of (its second argument). */
    public final int modeValue;

    public NativeMessage(Message message) {
        this.what = message.what;
        this.code = message.arg1;
        this.modeValue = message.arg2;
        this.nativeObject = message.obj instanceof NativeObject ? (NativeObject) message.obj : null;
    }

    /** 1 once a screen has taken the message up, so that it goes on with it only once. */
    private int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** What the message tells of (its first argument): the screens pick their dialog by it. */
    public int code() {
        return code;
    }

    /** The text the message's native object carries for the user: no reader for it is in this tree (the native library's), so none. */
    public CharSequence text() {
        return null;
    }

    /** Marks the carried native object released, for a message that no screen will take. */
    public void process() {
        if (nativeObject != null) {
            nativeObject.released = NativeObject.STATE_RELEASED;
        }
    }
}
