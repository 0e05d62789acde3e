/*
 * Runs one of several ServiceContext static operations on the held context when the Runnable runs,
 * with kind choosing which one.
 */
package app.ui;

public final class DeferredAction8 implements Runnable {
    public final int kind;
    public final ServiceContext context;

    public DeferredAction8(ServiceContext serviceContext, int kind) {
        this.kind = kind;
        this.context = serviceContext;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 calls connect, 1 disconnect, 2 refresh, 3 flush and 4 reset; any other value,
        // negatives included, falls through to stop.
        switch (this.kind) {
            case 0:
                ServiceContext.connect(this.context);
                return;
            case 1:
                ServiceContext.disconnect(this.context);
                return;
            case 2:
                ServiceContext.refresh(this.context);
                return;
            case 3:
                ServiceContext.flush(this.context);
                return;
            case 4:
                ServiceContext.reset(this.context);
                return;
            default:
                ServiceContext.stop(this.context);
                return;
        }
    }
}
