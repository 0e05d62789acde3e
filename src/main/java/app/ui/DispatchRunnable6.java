package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchRunnable6 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public DispatchRunnable6(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> ScheduledRequest.dispatch((ScheduledRequest) target, (CameraSession) first, (BufferInfo) second);
            case 1 -> Dispatcher20.handle((Dispatcher20) target, (CameraSession) first, (BufferInfo) second);
            default -> ActionTarget.apply((AtomicBoolean) target, (ImageWriter2) first, (EventCallbacks) second);
        }
    }
}
