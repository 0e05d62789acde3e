/*
 * Wraps one deferred call as a Runnable: kind selects the target, flag is passed through
 * unchanged, and payload is cast to the type that target takes.
 */
package app.ui;

import android.view.View;

import com.google.android.material.internal.ViewUtils;

import java.io.InputStream;

/**
 * Runs one of several deferred actions, selected by {@link #kind}.
 */
public final class DispatchTask implements Runnable
{
    public final int kind;
    public final boolean flag;
    public final Object payload;
    
    @Override
    public final void run() {
        // The payload must match the kind or the cast throws ClassCastException; any kind other
        // than 0, 1 or 2 treats the payload as a View.
        switch (this.kind) {
            case 0: {
                ServiceController.setRunning((ServiceController)this.payload, this.flag);
                return;
            }
            case 1: {
                ResultNotifier.notifyResult((Result3)this.payload, this.flag);
                return;
            }
            case 2: {
                final InputStream inputStream = (InputStream)this.payload;
                StreamDecoder.decodeStream(this.flag, inputStream);
                return;
            }
            default: {
                ViewUtils.a((View)this.payload, this.flag);
                return;
            }
        }
    }
    
    /**
     * Fixes kind at 2, so run() hands the given stream and flag to StreamDecoder.decodeStream.
     */
    public DispatchTask(final boolean b, final InputStream inputStream) {
        this.kind = 2;
        this.flag = b;
        this.payload = inputStream;
    }
    
    public DispatchTask(final int kind, final boolean flag, final Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
    }
}
