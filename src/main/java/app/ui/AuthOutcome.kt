package app.ui

import android.hardware.fingerprint.FingerprintManager

/** A fingerprint check that succeeded: the crypto object that the finger unlocked. */
class AuthOutcome(@JvmField val cryptoObject: FingerprintManager.CryptoObject?)
