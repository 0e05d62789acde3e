/*
 * Runnable that calls either DiscoveryService.start or DiscoveryService.stop with the stored
 * service and long value. kind picks the call: 0 starts, and any other value stops.
 */
package app.ui;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final long leftBound;
    public final DiscoveryService rightBound;

    public DelayedTask(DiscoveryService service, long j, int i) {
        this.kind = i;
        this.rightBound = service;
        this.leftBound = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                DiscoveryService.start(this.rightBound, this.leftBound);
                return;
            default:
                DiscoveryService.stop(this.rightBound, this.leftBound);
                return;
        }
    }
}
