package app.ui;

/**
 * What the fingerprint activation's handler and callback tell its screen about the fingerprint check: it ends
 * ({@link #cancelCurrent}), the reader reports ({@link #onFingerprintError}, shown in the screen's fingerprint dialog),
 * the dialog shows ({@link #onSuccess}); the screen drops its request ({@link #clearState}).
 */
public interface FingerprintPresenter {
    void cancelCurrent();

    void onFingerprintError(FingerprintCodes code, int value);

    void onSuccess();

    void clearState();

    Object invoke(int code, Object... args);
}
