/*
 * When run, drops the entries and overflow references of the given DispatchTarget2 by setting both
 * to null.
 */
package app.ui;

public class ClearMapRunnable implements Runnable {

    public final DispatchTarget2 asyncTarget;

    public ClearMapRunnable(DispatchTarget2 target) {
        asyncTarget = target;
    }

    @Override
    public void run() {
        asyncTarget.entries = null;
        asyncTarget.overflow = null;
    }
}
