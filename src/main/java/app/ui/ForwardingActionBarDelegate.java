/*
 * Adapts a CameraInstance to ResultHandler5 by forwarding each call to the target with the same
 * arguments and returning its result unchanged. bind maps to bindCamera, and releaseFuture maps to
 * releaseAsync.
 */
package app.ui;

public class ForwardingActionBarDelegate implements ResultHandler5 {
    /**
     * Fixed at construction, so every forwarded call reaches this one instance.
     */
    public final CameraInstance target;

    public ForwardingActionBarDelegate(CameraInstance target) {
        this.target = target;
    }

    @Override
    public void onEntries(ListEntry... entries) {
        target.onEntries(entries);
    }

    @Override
    public void onDone() {
        target.onDone();
    }

    @Override
    public boolean matches(LensSelector selector) {
        return target.matches(selector);
    }

    @Override
    public CameraBinding bind(LifecycleHost owner, LensSelector selector, PageModel session) {
        return target.bindCamera(owner, selector, session);
    }

    @Override
    public PendingFuture<Void> releaseFuture() {
        return target.releaseAsync();
    }

    @Override
    public DisplayRotation rotationFor(LensSelector selector) {
        return target.rotationFor(selector);
    }
}
