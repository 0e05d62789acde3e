package app.ui;

/**
 * What the fingerprint activation's handler tells its screen about the flow: it ended in a state
 * ({@link #onEvent}; {@link #complete} is its success), the core refused the code with so many tries left
 * ({@link #setRetryCount}), or asked for help ({@link #onHelp}); {@link #onRetry} lets the code be typed again.
 */
public interface FlowNavigator {
    void onEvent(FlowEvent event);

    default void complete() {
        onEvent(FlowEvent.SUCCESS);
    }

    void setRetryCount(int count);

    void onHelp();

    void onRetry();
}
