/*
 * Receives the platform's fingerprint authentication results and records each one as an AuthState
 * on the authenticator before calling the authenticator's helper. Errors and status events go
 * through dispatchEvent with a code. Success hands over a CipherTransform built from the
 * authenticated cipher and this request's mode.
 */
package app.ui;

import android.hardware.fingerprint.FingerprintManager;

import javax.crypto.Cipher;

public class FingerprintCallback extends FingerprintManager.AuthenticationCallback {

    public final AuthRequest request;

    public final FingerprintAuthenticator authenticator;

    public FingerprintCallback(FingerprintAuthenticator authenticator, AuthRequest request) {
        this.authenticator = authenticator;
        this.request = request;
    }

    @Override
    public void onAuthenticationError(int code, CharSequence err) {
        // An error counts as CANCELLED when its code is either cancel code or the cancellation
        // signal is already cancelled. Any other code gives ERROR.
        authenticator.state = code == FingerprintCodes.CANCEL_CODE_A || code == FingerprintCodes.CANCEL_CODE_B || FingerprintAuthenticator.getCancellationSignal(authenticator).isCanceled() ? AuthState.CANCELLED : AuthState.ERROR;
        FingerprintAuthenticator.getHelper(authenticator).dispatchEvent(authenticator, FingerprintCodes.EVENT_ERROR, code);
    }

    @Override
    public void onAuthenticationHelp(int code, CharSequence help) {
        authenticator.state = AuthState.RETRY;
        FingerprintAuthenticator.getHelper(authenticator).dispatchEvent(authenticator, FingerprintCodes.EVENT_STATUS, code);
    }

    @Override
    public void onAuthenticationFailed() {
        authenticator.state = AuthState.RETRY;
        FingerprintAuthenticator.getHelper(authenticator).dispatchEvent(authenticator, FingerprintCodes.EVENT_STATUS, FingerprintCodes.CODE_FAILED);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        authenticator.state = AuthState.SUCCESS;
        Cipher cipher = null;
        try {
            // If the result has no crypto object, the exception is caught and the cipher stays
            // null. The resulting CipherTransform then returns null from both of its methods.
            cipher = result.getCryptoObject().getCipher();
        } catch (Exception e) {
            e.toString();
        }

        FingerprintAuthenticator.getHelper(authenticator).handleSuccess(authenticator, new CipherTransform(cipher, request));
    }
}
