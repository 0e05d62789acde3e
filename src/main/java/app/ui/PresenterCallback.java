package app.ui;

/** The fingerprint activation fragment's model (its screen): the code typed so far, its longest length, and whether it was sent. */
public interface PresenterCallback {
    int attemptCount();

    int maxAttempts();

    boolean isLocked();

    void resetAttempts();
}
