package app.ui;

import java.io.InputStream;

/**
 * Runs one of several tasks on a payload, selected by {@code kind}.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public TaskRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    private Object dispatch(int code, Object... args) {
        // The task runs only when the code reduces to 2003 under the runtime modulus.
        switch (code % (0x866613cd ^ SaltSource.nextValue())) {
            case 2003:
                if (kind == 0) {
                    StreamDecoder.handleAction((ActionReader) payload);
                    return null;
                }

                if (kind == 1) {
                    StreamDecoder.handleResource((ResourceReader) payload);
                    return null;
                }

                if (kind == 2) {
                    StreamDecoder.handleStream((InputStream) payload);
                    return null;
                }

                LottieTask.release((LottieTask<?>) payload);
                return null;
            default:
                return null;
        }
    }

    @Override
    public void run() {
        dispatch(413869);
    }

    public Object invoke(int code, Object... args) {
        return dispatch(code, args);
    }
}
