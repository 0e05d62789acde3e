/*
 * Defers a call to one of several static handlers on FrameReaderImpl, OperationQueue or
 * CaptureController, chosen by an integer action code, so that call can be posted to an executor
 * as a plain Runnable.
 */
package app.ui;

import android.graphics.Bitmap;

public final class DispatchRunnable implements Runnable {
    public final int action;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(Object target, Object argument, int action) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Each case casts target and argument to the types its handler expects, so a pair that
        // does not match its code fails with ClassCastException only when run, not at
        // construction.
        switch(this.action) {
            case 0:
                FrameReaderImpl.handleError((ImageRequest)this.target, (CodedException2)this.argument);
                return;
            case 1:
                FrameReaderImpl.handleResult((ImageRequest)this.target, (CapturedImage)this.argument);
                return;
            case 2:
                FrameReaderImpl.handleUri((ImageRequest) this.target, (UriHolder2)this.argument);
                return;
            case 3:
                FrameReaderImpl.handleBitmap((ImageRequest)this.target, (Bitmap)this.argument);
                return;
            case 4:
                OperationQueue.attachRequest((OperationQueue)this.target, (Operation)this.argument);
                return;
            case 5:
                CaptureController.deliverProxy((CaptureController)this.target, (CapturedImage)this.argument);
                return;
            case 6:
                CaptureController.deliverBitmap((CaptureController)this.target, (Bitmap)this.argument);
                return;
            case 7:
                CaptureController.deliverUri((CaptureController)this.target, (UriHolder2)this.argument);
                return;
            // Any code outside 0 to 7 falls through to forwardRequest, so an unknown code is not
            // rejected.
            default:
                CaptureController.forwardRequest((CaptureController)this.target, (CodedException2)this.argument);
        }
    }
}
