/*
 * Runnable that passes a stored host and camera session to one of two static TaskHost entry
 * points, chosen by the kind given at construction.
 */
package app.ui;

public final class DeferredTask3 implements Runnable {
    public final int kind;
    public final TaskHost host;
    public final CameraSession2 session;

    public DeferredTask3(TaskHost taskHost, CameraSession2 cameraSession2, int i) {
        this.kind = i;
        this.host = taskHost;
        this.session = cameraSession2;
    }

    @Override
    public final void run() {
        // Kind 0 calls execute; every other value goes to executeDeferred.
        switch (this.kind) {
            case 0:
                TaskHost.execute(this.host, this.session);
                break;
            default:
                TaskHost.executeDeferred(this.host, this.session);
                break;
        }
    }
}
