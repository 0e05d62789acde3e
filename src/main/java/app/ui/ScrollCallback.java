package app.ui;

public interface ScrollCallback {
    /**
     * Called when the scroll starts.
     */
    void onScrollStarted();

    /**
     * Called when the scroll ends.
     */
    void onScrollEnded();

    Object dispatch(int i2, Object... objArr);
}
