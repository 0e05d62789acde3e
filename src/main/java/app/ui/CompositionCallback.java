package app.ui;

public final class CompositionCallback implements ErrorHandler3, Cancelable2 {

    public final CacheStrategy strategy;
    public boolean cancelled = false;

    public CompositionCallback(CacheStrategy strategy) {
        this.strategy = strategy;
    }

    /**
     * Cancels the callback and prevents further updates from being emitted.
     */
    @Override
    public void cancel() {
        cancelled = true;
    }

    /**
     * Notifies the strategy that the composition has been loaded, unless the callback has been
     * cancelled.
     */
    public void notifyLoaded(ChartState frame) {
        if (cancelled) {
            return;
        }
        strategy.onCompositionLoaded(frame);
    }

    @Override
    public void onError(Object o) {
        notifyLoaded((ChartState) o);
    }
}
