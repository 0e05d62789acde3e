package app.ui

import android.hardware.fingerprint.FingerprintManager

/**
 * What the fingerprint reader reported to the activation's dialog: NONE with an error code (the reader's
 * FINGERPRINT_ERROR_ values), HELP with a hint (FINGERPRINT_ACQUIRED_ values, or NOT_RECOGNIZED for a finger that
 * did not match).
 */
@Suppress("DEPRECATION")
enum class FingerprintCodes {
    NONE, HELP;

    companion object {
        const val HELP_PARTIAL = FingerprintManager.FINGERPRINT_ACQUIRED_PARTIAL
        const val NOT_RECOGNIZED = -1
        const val ERROR_HW_UNAVAILABLE = FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE
        const val ERROR_TIMEOUT = FingerprintManager.FINGERPRINT_ERROR_TIMEOUT
        const val ERROR_LOCKOUT = FingerprintManager.FINGERPRINT_ERROR_LOCKOUT
        const val ERROR_LOCKOUT_PERMANENT = FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT
        /** The check was cancelled by the app. */
        const val ERROR = FingerprintManager.FINGERPRINT_ERROR_CANCELED
        /** The check was cancelled by the user. */
        const val CANCEL = FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED
    }
}
