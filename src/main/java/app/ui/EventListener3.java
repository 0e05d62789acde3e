/*
 * Event callback that, once started, completes a pending result with null and then registers
 * itself with its display rotation router.
 */
package app.ui;

public class EventListener3 extends EventCallbacks {
    public final ListenerOwner owner;
    public final PendingResult future;
    public final DisplayRotation router;

    public EventListener3(ListenerOwner listenerOwner, PendingResult pendingResult,
            DisplayRotation displayStateManager) {
        this.owner = listenerOwner;
        this.future = pendingResult;
        this.router = displayStateManager;
    }

    @Override
    public void onStarted(int i, FrameInfoSource captureResultExtensions) {
        // The future is completed before registering; router must be a CallbackRegistry at runtime
        // or the cast throws ClassCastException.
        this.future.set(null);
        ((CallbackRegistry) this.router).addCallback(this);
    }
}
