/*
 * Interface for adding entries, resetting, checking a LensSelector, creating a CameraBinding for
 * it, reporting its rotation and closing asynchronously.
 */
package app.ui;

public interface ResultHandler5 {
    void addEntries(final ListEntry... entries);

    void reset();

    boolean canUse(final LensSelector selector);

    CameraBinding createBinding(final DialogData data, final LensSelector selector, final PageModel model);

    ListenableFuture<Void> closeAsync();

    DisplayRotation getRotation(final LensSelector selector);
}
