package com.weltatro.bus.fingerprint

import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.CancellationSignal
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import app.ui.AuthState
import app.ui.Cancelable
import app.ui.FingerprintMode
import app.ui.FingerprintRequirement
import app.ui.NativeHandle
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.Signature
import java.util.EnumSet
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * The device's fingerprint support as the account and the settings check it, whether an identity has fingerprint
 * login on, and the hand-over between the fingerprint screens and the thread that waits for their answer (under
 * [getLock], signalled through [getCondition]).
 */
object FingerprintUtils {
    /** The identity's flags for fingerprint login and for signing with a fingerprint. */
    private const val FLAG_LOGIN = 8
    private const val FLAG_SIGN = 16

    private val lock = ReentrantLock()
    private val condition = lock.newCondition()
    private var bytes: ByteArray? = null
    private var bytesReady = false
    private var result = 0
    private var resultReady = false

    @JvmStatic
    fun getLock(): Lock = lock

    @JvmStatic
    fun getCondition(): Condition = condition

    /** The data handed over; the caller holds the lock. */
    @JvmStatic
    fun writeBytes(data: ByteArray?) {
        bytes = data
    }

    /** Marks the data handed over as ready for the waiting thread. */
    @JvmStatic
    fun process() {
        bytesReady = true
    }

    @JvmStatic
    fun setResult(code: Int) {
        result = code
    }

    @JvmStatic
    fun markResultReady() {
        resultReady = true
    }

    /** The requirements ([FingerprintRequirement]) that this device meets now. */
    @JvmStatic
    fun checkRequirements(context: Context): EnumSet<FingerprintRequirement> {
        val met = EnumSet.noneOf(FingerprintRequirement::class.java)
        if (context.getSystemService(KeyguardManager::class.java)?.isDeviceSecure == true) {
            met.add(FingerprintRequirement.ABC)
        }
        if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            met.add(FingerprintRequirement.DEF)
            @Suppress("DEPRECATION")
            val manager = context.getSystemService(FingerprintManager::class.java)
            if (manager != null && manager.hasEnrolledFingerprints()) met.add(FingerprintRequirement.GHI)
        }
        if (isStrong(context)) {
            met.add(FingerprintRequirement.JKL)
        }
        return met
    }

    private fun isStrong(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return true
        }
        val biometrics = context.getSystemService(BiometricManager::class.java) ?: return false
        return biometrics.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) ==
            BiometricManager.BIOMETRIC_SUCCESS
    }

    /** Whether fingerprint login can be turned on for [request]: one identity, room for it, every requirement met. */
    @JvmStatic
    fun meetsRequirements(request: NativeHandle, requirements: EnumSet<FingerprintRequirement>): Boolean =
        requirements.containsAll(EnumSet.allOf(FingerprintRequirement::class.java)) &&
            request.getCount() <= 1 && request.getLimit() >= 1

    /** Whether the device has a fingerprint reader. */
    @JvmStatic
    fun isSupported(context: Context?): Boolean =
        context != null && FingerprintRequirement.DEF in checkRequirements(context)

    /** Whether the identity has fingerprint login or signing turned on. */
    @JvmStatic
    fun isActivated(identity: NativeHandle): Boolean =
        identity.checkFlags(FLAG_LOGIN, true, false) || identity.checkFlags(FLAG_SIGN, true, false)

    private const val KEY_STORE = "AndroidKeyStore"
    private const val KEY_ALIAS = "fingerprint"

    private var running = Authentication()

    /** A fingerprint check under way ([authenticate]): active until it reports, cancelled through its signal. */
    class Authentication : Cancelable {
        @JvmField val signal = CancellationSignal()
        private var active = true

        fun isActive(): Boolean = active && !signal.isCanceled
        fun finish() { active = false }
        override fun cancel() { signal.cancel() }
        override fun getState(): AuthState? = null
        override fun dispatch(i: Int, vararg args: Any?): Any? = null
    }

    /** The last check [authenticate] started. */
    @JvmStatic
    fun running(): Authentication = running

    /**
     * Starts the device's fingerprint check over the identity's key (made anew for an activation); [callback] gets
     * its result. Without a reader or a key store the check reports that the hardware is unavailable.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun authenticate(context: Context, mode: FingerprintMode, callback: FingerprintManager.AuthenticationCallback): Authentication {
        val authentication = Authentication()
        running = authentication
        try {
            val manager = context.getSystemService(FingerprintManager::class.java) ?: throw IllegalStateException()
            manager.authenticate(FingerprintManager.CryptoObject(signature(mode)), authentication.signal, 0, callback, null)
        } catch (e: Exception) {
            callback.onAuthenticationError(FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE, null)
        }
        return authentication
    }

    /** Drops the fingerprint key (the core found it no longer valid); the next check makes a new one. */
    @JvmStatic
    fun resetKeys(@Suppress("UNUSED_PARAMETER") context: Context) {
        try {
            KeyStore.getInstance(KEY_STORE).apply { load(null) }.deleteEntry(KEY_ALIAS)
        } catch (e: Exception) {
            e.toString()
        }
    }

    private fun signature(mode: FingerprintMode): Signature {
        val store = KeyStore.getInstance(KEY_STORE).apply { load(null) }
        if (mode == FingerprintMode.ACTIVATION || !store.containsAlias(KEY_ALIAS)) {
            val generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, KEY_STORE)
            generator.initialize(
                KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY)
                    .setDigests(KeyProperties.DIGEST_SHA256)
                    .setUserAuthenticationRequired(true)
                    .build()
            )
            generator.generateKeyPair()
        }
        return Signature.getInstance(SIGNATURE).apply { initVerify(store.getCertificate(KEY_ALIAS).publicKey) }
    }

    private const val SIGNATURE = "SHA256withECDSA"

    /** Whether [signature] over [challenge] holds for the key that the finger unlocked. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun verify(challenge: ByteArray?, cryptoObject: FingerprintManager.CryptoObject?, signature: ByteArray?): Boolean {
        val verifier = cryptoObject?.signature ?: return false
        return try {
            verifier.update(challenge ?: return false)
            verifier.verify(signature ?: return false)
        } catch (e: Exception) {
            false
        }
    }
}
