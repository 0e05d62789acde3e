/*
 * Wraps one of three SurfaceProvider operations as a Runnable, chosen by an integer code that is
 * fixed when the object is built.
 */
package app.ui;

public final class DispatchRunnable2 implements Runnable {
    public final int action;
    public final SurfaceProvider provider;

    public DispatchRunnable2(SurfaceProvider provider, int action) {
        this.action = action;
        this.provider = provider;
    }

    @Override
    public final void run() {
        // Code 0 calls runFirst and 1 calls runSecond; any other value, negatives included, passes
        // the provider to the static SurfaceProvider.handle.
        switch (action) {
            case 0:
                this.provider.runFirst();
                return;
            case 1:
                this.provider.runSecond();
                return;
            default:
                SurfaceProvider.handle(this.provider);
        }
    }
}
