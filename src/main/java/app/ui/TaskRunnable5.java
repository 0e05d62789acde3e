/*
 * Runs one of three deferred calls chosen by kind, passing target and arg: 0 adjusts a
 * PrefetchStream's buffer count, 1 dispatches a HandlerAction, and any other kind calls
 * SideSheetBehavior.b. target must have the type its kind expects, or the cast fails at run time.
 */
package app.ui;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class TaskRunnable5 implements Runnable {
    public final int kind;
    public final Object target;
    public final int arg;

    public TaskRunnable5(Object obj, int n, int kind) {
        this.kind = kind;
        this.target = obj;
        this.arg = n;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                PrefetchStream.adjustBufferCount(
                        (PrefetchStream) target, arg);
                return;
            case 1:
                HandlerAction.dispatch(
                        (HandlerAction) target, arg);
                return;
            default:
                SideSheetBehavior.b(
                        (SideSheetBehavior) target, arg);
        }
    }
}
