package app.ui

import android.hardware.fingerprint.FingerprintManager.CryptoObject
import com.weltatro.bus.fingerprint.FingerprintUtils

/**
 * The fingerprint activation's callback (ActionDispatcher6) in its own form: an error or hint with the check under
 * way, the check given up, or the crypto object the finger unlocked. It takes the device's calls as a
 * [FingerprintCallbackAdapter]: an error ends the check (NONE with the error code), a hint or a finger that did not
 * match is HELP.
 */
interface AuthCallback : FingerprintCallbackAdapter {
    fun onError(task: Cancelable, code: FingerprintCodes?, i: Int)
    fun onCancel()
    fun onCryptoResult(task: Cancelable, cryptoObject: CryptoObject)
    fun dispatch(i: Int, vararg os: Any?): Any?

    override fun onError(code: Int, message: CharSequence?) {
        val task = FingerprintUtils.running()
        task.finish()
        onError(task, FingerprintCodes.NONE, code)
    }

    override fun onHelp(code: Int, message: CharSequence?) = onError(FingerprintUtils.running(), FingerprintCodes.HELP, code)

    override fun onFailed() = onError(FingerprintUtils.running(), FingerprintCodes.HELP, FingerprintCodes.NOT_RECOGNIZED)

    override fun onSucceeded(outcome: AuthOutcome) {
        val task = FingerprintUtils.running()
        task.finish()
        val cryptoObject = outcome.cryptoObject
        if (cryptoObject != null) onCryptoResult(task, cryptoObject) else onCancel()
    }
}
