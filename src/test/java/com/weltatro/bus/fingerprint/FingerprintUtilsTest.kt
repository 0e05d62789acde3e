package com.weltatro.bus.fingerprint

import android.app.Application
import android.app.KeyguardManager
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.hardware.fingerprint.FingerprintManager
import app.ui.FingerprintRequirement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowFingerprintManager
import java.util.EnumSet

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FingerprintUtilsTest {

    @Test
    fun requirementsFollowTheScreenLockReaderFingerprintsAndStrength() {
        val context = RuntimeEnvironment.getApplication()
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java))
            .setCanAuthenticate(false)
        assertEquals(EnumSet.noneOf(FingerprintRequirement::class.java), FingerprintUtils.checkRequirements(context))
        assertFalse(FingerprintUtils.isSupported(context))

        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        assertEquals(EnumSet.of(FingerprintRequirement.DEF), FingerprintUtils.checkRequirements(context))
        assertTrue(FingerprintUtils.isSupported(context))

        Shadow.extract<ShadowFingerprintManager>(context.getSystemService(FingerprintManager::class.java))
            .setDefaultFingerprints(1)
        shadowOf(context.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java))
            .setCanAuthenticate(true)
        assertEquals(EnumSet.allOf(FingerprintRequirement::class.java), FingerprintUtils.checkRequirements(context))
    }
}
