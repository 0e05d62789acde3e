package app.ui;

public final class DispatchRunnable12 implements Runnable {
    public final String id;
    public final ExecutorAvailabilityCallback listener;
    public final int switchingField;

    // Case 0 reports the id as available, any other value as unavailable.
    @Override
    public final void run() {
        switch (this.switchingField) {
            case 0: {
                ExecutorAvailabilityCallback.onAvailable(this.listener, this.id);
                return;
            }
        }
        ExecutorAvailabilityCallback.onUnavailable(this.listener, this.id);
    }

    public DispatchRunnable12(ExecutorAvailabilityCallback executorAvailabilityCallback, String string, int n) {
        this.switchingField = n;
        this.listener = executorAvailabilityCallback;
        this.id = string;
    }
}
