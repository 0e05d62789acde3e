/*
 * Wraps an ImageProxy and registers an EventForwarder in the constructor, so image events schedule
 * work on the owning LatestImageAnalyzer's executor. The owner is held only weakly, so events
 * arriving after it has been collected are dropped.
 */
package app.ui;

import java.lang.ref.WeakReference;

public class SessionObserver extends ScaledImage {

    public final WeakReference<LatestImageAnalyzer> ownerRef;

    public SessionObserver(ImageProxy proxy, LatestImageAnalyzer owner) {
        super(proxy);
        ownerRef = new WeakReference<>(owner);
        addListener(new EventForwarder(this, 0));
    }

    public static void forwardEvent(final SessionObserver sessionObserver, final ImageProxy o) {
        sessionObserver.handleEvent(o);
    }

    private void handleEvent(ImageProxy proxy) {
        LatestImageAnalyzer owner = ownerRef.get();
        if (owner != null) {
            // The work runs on the owner's executor rather than on the calling thread.
            owner.executor.execute(new DispatchRunnable9(owner, 0));
        }
    }

    /**
     * Both close and release end in the analyzer's shutdown.
     */
    public static void close(final LatestImageAnalyzer latestImageAnalyzer) {
        release(latestImageAnalyzer);
    }

    public static void release(final LatestImageAnalyzer latestImageAnalyzer) {
        latestImageAnalyzer.shutdown();
    }
}
