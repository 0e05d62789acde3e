/*
 * Runnable that carries an OCR result, a bitmap and a timestamp to MrtdOcrCallback.postResult for
 * the activity. run and invoke both go through handle, which picks an action from a code.
 */
package app.ui;

import android.graphics.Bitmap;

import com.weltatro.bus.activities.emrtd.MrtdOcrActivity;

public final class MrtdOcrTask implements Runnable {

    public final MrtdOcrActivity activity;
    public final NativeBridge5 result;
    public final android.graphics.Bitmap bitmap;
    public final long timestamp;

    public MrtdOcrTask(
            MrtdOcrActivity activity,
            NativeBridge5 result,
            android.graphics.Bitmap bitmap,
            long timestamp
    ) {
        this.activity = activity;
        this.result = result;
        this.bitmap = bitmap;
        this.timestamp = timestamp;
    }

    // Action codes are resolved against a key supplied at runtime
    private Object handle(int action, Object... args) {
        // The divisor comes from DispatchKey.get(); if it is zero this throws ArithmeticException.
        // A negative action gives a non-positive remainder.
        switch (action % (0x866613cd ^ DispatchKey.get())) {
            // Only this remainder posts the result; any other remainder returns null and does
            // nothing.
            case 2003:
                {
                    Bitmap bitmap = this.bitmap;
                    long timestamp = this.timestamp;
                    MrtdOcrCallback.postResult(activity, result, bitmap, timestamp);
                    return null;
                }
            default:
                return null;
        }
    }

    @Override
    public void run() {
        // A fixed code; whether it posts depends on the runtime divisor.
        handle(287652);
    }

    public Object invoke(int action, Object... args) {
        return handle(action, args);
    }
}
