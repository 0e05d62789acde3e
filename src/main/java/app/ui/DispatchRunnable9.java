package app.ui;

/**
 * Runs one of three fixed actions on a stored target, chosen by an integer type set at
 * construction.
 */
public final class DispatchRunnable9 implements Runnable {

    public final int type;

    public final Object target;

    public DispatchRunnable9(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target must match the class its type expects, or the cast throws ClassCastException;
        // any type other than 0 or 1 runs CameraSession.runScheduled.
        switch(type){
            case 0:
            SessionObserver.handle((LatestImageAnalyzer) target);
            break;
            case 1:
            ((ViewFinderState) target).update();
            break;
            default:
            CameraSession.runScheduled((CameraSession) target);
            break;
        }
    }
}
