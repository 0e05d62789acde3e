/*
 * Runnable that closes a ZipInputStream through StreamDecoder. Kind 0 calls closeEntries and any
 * other kind calls closeStream. Both run and dispatch go through route.
 */
package app.ui;

import java.util.zip.ZipInputStream;

public final class StreamCloser implements Runnable {
    public final int kind;
    public final ZipInputStream stream;

    public StreamCloser(ZipInputStream stream, int kind) {
        this.kind = kind;
        this.stream = stream;
    }

    private Object route(int code, Object... args) {
        // the operation is selected by the remainder of the code
        switch (code % (0x866613cd ^ SlotStore.value())) {
            // Only this remainder acts; any other code, including one passed to dispatch, returns
            // null without closing anything, and args are ignored.
            case 2003:
                switch (kind) {

                    case 0:
                        StreamDecoder.closeEntries(stream);
                        return null;
                    default:
                        StreamDecoder.closeStream(stream);
                        return null;
                }
            default:
                return null;
        }
    }

    @Override
    public final void run() {
        route(281009);
    }

    public Object dispatch(int code, Object... args) {
        return route(code, args);
    }
}
