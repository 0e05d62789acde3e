package app.ui;

public interface Releasable2 extends SessionComponent {

    @Override
    void setListener(ResourceHandle listener);

    @Override
    void setSession(CameraSession session);

    /**
     * Releases resources held by this implementation.
     */
    void release();

    /**
     * The default implementation returns a result that is already completed with {@code null}.
     */
    default DeferredResult<Void> flush(int attempts, int timeoutMs) {
        return DeferredResults.completed(null);
    }
}
