package com.weltatro.bus.fingerprint

import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import app.ui.FingerprintRequirement
import app.ui.NativeHandle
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
}
