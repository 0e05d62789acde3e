package com.weltatro.bus.fingerprint

import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import app.ui.FingerprintRequest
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
        if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            met.add(FingerprintRequirement.HARDWARE)
            @Suppress("DEPRECATION")
            val manager = context.getSystemService(FingerprintManager::class.java)
            if (manager != null && manager.hasEnrolledFingerprints()) met.add(FingerprintRequirement.ENROLLED)
        }
        if (context.getSystemService(KeyguardManager::class.java)?.isDeviceSecure == true) {
            met.add(FingerprintRequirement.SECURE_LOCK)
        }
        return met
    }

    @JvmStatic
    fun meetsRequirements(request: FingerprintRequest, requirements: EnumSet<FingerprintRequirement>): Boolean =
        requirements.containsAll(request.required)

    /** Whether the device has a fingerprint reader. */
    @JvmStatic
    fun isSupported(context: Context?): Boolean =
        context != null && FingerprintRequirement.HARDWARE in checkRequirements(context)

    /** Whether the identity has fingerprint login or signing turned on. */
    @JvmStatic
    fun isActivated(identity: NativeHandle): Boolean =
        identity.checkFlags(FLAG_LOGIN, true, false) || identity.checkFlags(FLAG_SIGN, true, false)
}
