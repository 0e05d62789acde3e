/*
 * Runnable that chooses one of five actions on target by kind: release a CameraSession, either of
 * two ScheduleHelper handlers, close a ResourceHandle, or ReleaseHelper.release. target must have
 * the type its kind casts to, or run throws ClassCastException.
 */
package app.ui;

public final class TaskRunnable3 implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((CameraSession) this.target).release();
                return;
            case 1:
                ScheduleHelper.handleSchedule((ScheduleHelper) this.target);
                return;
            case 2:
                ScheduleHelper.handleFuture((PendingFuture) this.target);
                return;
            case 3:
                ((ResourceHandle) this.target).close();
                return;
            // Any kind other than 0 to 3, including negative values, ends up here.
            default:
                ReleaseHelper.release((ReleaseHelper) this.target);
                return;
        }
    }
}
