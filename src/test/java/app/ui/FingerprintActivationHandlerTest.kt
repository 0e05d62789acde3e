package app.ui

import android.app.Activity
import android.app.Application
import android.hardware.fingerprint.FingerprintManager
import android.os.Message
import com.weltatro.bus.activities.preferences.fingerprint.ActivateFingerprintActivity
import com.weltatro.cava.NativeObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.security.KeyPairGenerator
import java.security.Signature
import vh.ActivationEvent
import com.weltatro.bus.fingerprint.FingerprintUtils

/**
 * The fingerprint activation screen and its handler: the typed security code answers the core's request, the core's
 * refusal with tries left is told in a dialog, and the core's request to sign, checked with the key the finger
 * unlocks and accepted by the core, ends the screen with success. The screen's onCreate reads the identity through
 * the native library, so the screen is set up here as onCreate would set it up, with the request the conditions
 * screen hands it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FingerprintActivationHandlerTest {
    private val nativeObject = NativeObject(1L, 2L)

    private fun screen(): ActivateFingerprintActivity {
        val pending = PendingAuthRequest(Message.obtain(null, 28, nativeObject))
        ScreenSession.shared.setPendingRequest(pending)
        val screen = Robolectric.buildActivity(ActivateFingerprintActivity::class.java).get()
        screen.nativeWrapper = pending.nativeWrapper
        screen.fingerprintHandler = FingerprintActivationHandler(screen, screen, screen)
        return screen
    }

    private fun FingerprintActivationHandler.message(what: Int, arg1: Int = 0, arg2: Int = 0, obj: Any? = null) =
        handleMessage(Message.obtain(null, what, arg1, arg2, obj))

    @Test
    fun theTypedCodeAnswersTheRequestAndARefusalWithTriesLeftIsTold() {
        val screen = screen()
        assertTrue(screen.canAppend(ActivationEvent.DIGIT_1))
        assertTrue(screen.canAppend(ActivationEvent.DIGIT_2))
        assertTrue(screen.canDelete(ActivationEvent.DELETE))
        assertEquals(1, screen.attemptCount())

        screen.submit()
        assertEquals(NativeObject.STATE_RETAINED, nativeObject.released)
        assertTrue(screen.isLocked())

        screen.fingerprintHandler.message(27, 4, 2)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun theCoreRequestSignedWithTheFingerEndsTheScreenWithSuccess() {
        val screen = screen()
        val handler = screen.fingerprintHandler
        ScreenSession.shared.setRequest(FaceStepUpSession(nativeObject))
        screen.submit()

        val keys = KeyPairGenerator.getInstance("EC").generateKeyPair()
        val challenge = byteArrayOf(1, 2, 3)
        val signature = Signature.getInstance("SHA256withECDSA").run {
            initSign(keys.private)
            update(challenge)
            sign()
        }
        handler.message(26, obj = AuthRequest(challenge, signature))
        assertFalse(FingerprintUtils.running().isActive())

        val verifier = Signature.getInstance("SHA256withECDSA").apply { initVerify(keys.public) }
        val callback = ActionDispatcher6(handler)
        callback.onCryptoResult(FingerprintUtils.running(), FingerprintManager.CryptoObject(verifier))
        handler.message(27, 0)

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
        assertEquals(null, ScreenSession.shared.getPendingRequest())
        assertFalse(ScreenSession.shared.isBusy())
    }
}
