/*
 * Relays each of the four platform fingerprint authentication events to the adapter given at
 * construction, passing error and help codes and their texts through unchanged.
 */
package app.ui;

import android.hardware.fingerprint.FingerprintManager;

/**
 * Forwards fingerprint authentication callbacks to an adapter.
 */
public class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {

    public final FingerprintCallbackAdapter callback;

    public FingerprintAuthCallback(FingerprintCallbackAdapter callback) {
        this.callback = callback;
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        callback.onError(errMsgId, errString);
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        callback.onHelp(helpMsgId, helpString);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        // Only the crypto object from the platform result is kept, wrapped in an AuthOutcome for
        // the adapter.
        callback.onSucceeded(new AuthOutcome(result.getCryptoObject()));
    }

    @Override
    public void onAuthenticationFailed() {
        callback.onFailed();
    }
}
