package com.weltatro.bus.fingerprint

import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import app.ui.FingerprintRequest
import app.ui.FingerprintRequirement
import java.util.EnumSet

/** The device's fingerprint support as the account checks it. */
object FingerprintUtils {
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
}
