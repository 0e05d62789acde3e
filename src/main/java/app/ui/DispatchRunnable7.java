/*
 * Defers one call to run later: kind picks which static method receives target and argument, each
 * cast to the type that call expects. Kinds 0 to 6 each map to a specific call, and any other kind
 * falls through to RequestQueue.handle.
 */
package app.ui;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

public final class DispatchRunnable7 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable7(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // The casts are unchecked at construction, so a target or argument of the wrong type for
        // its kind fails with ClassCastException only when run executes.
        switch (this.kind) {
            case 6: {
                RequestQueue.finish((RequestQueue)this.target, (ResolvableFuture)this.argument);
                return;
            }
            case 5: {
                BatchSource.addItem((BatchSource)this.target, (Item)this.argument);
                return;
            }
            case 4: {
                ListRegistry.register((RequestQueue)this.target, (ItemDescriptor)this.argument);
                return;
            }
            case 3: {
                ActionHost3.setLabel((ActionHost3)this.target, (String)this.argument);
                return;
            }
            case 2: {
                ActionHost3.attachSurface((Surface)this.target, (SurfaceTexture)this.argument);
                return;
            }
            case 1: {
                ActionHost3.bindListener((Listener4)this.target, (SessionConfig3)this.argument);
                return;
            }
            case 0: {
                CaptureCallback.onCaptureCompleted((CaptureCallback)this.target, (TotalCaptureResult)this.argument);
                return;
            }
        }
        // Reached for every kind outside 0 to 6, for example 7 or -1.
        RequestQueue.handle((RequestQueue)this.target, (EventCallbacks)this.argument);
    }
}
