/*
 * Wraps one of four deferred calls in a Runnable. An id chooses the target, and four untyped
 * arguments are cast to that target's parameter types only when run() executes.
 */
package app.ui;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;

import java.util.Map;
import java.util.concurrent.Executor;

public final class DispatchRunnable14 implements Runnable {

    /**
     * 0, 1 and 2 select the TaskScheduler, ScheduleHelper and FrameRenderer calls; any other value
     * selects the DefaultScheduler call.
     */
    public final int id;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public DispatchRunnable14(int id, Object arg0, Object arg1, Object arg2, Object arg3) {
        this.id = id;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Because the casts happen here, arguments of the wrong type for the id throw
     * ClassCastException on the thread that runs this, not at construction.
     */
    @Override
    public final void run() {
        switch (this.id) {
            case 0 -> TaskScheduler.scheduleTask((TaskScheduler) this.arg0, (MediaRequest) this.arg1, (Executor) this.arg2, (CaptureListener) this.arg3);
            case 1 -> ScheduleHelper.schedule((ScheduleHelper) this.arg0, (DynamicRange) this.arg1, (Map) this.arg2, (ResolvableFuture) this.arg3);
            case 2 -> FrameRenderer.configureRenderer((FrameRenderer) this.arg0, (DynamicRange) this.arg1, (Map) this.arg2, (ResolvableFuture) this.arg3);
            default -> DefaultScheduler.b((DefaultScheduler) this.arg0, (TransportContext) this.arg1, (TransportScheduleCallback) this.arg2, (EventInternal) this.arg3);
        }
    }

}
