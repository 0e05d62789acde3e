package com.weltatro.bus.activities.preferences

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.ui.DeactivateResult
import app.ui.DeactivateState
import app.ui.DeactivateSuccess
import app.ui.FaceStepUpError
import app.ui.NativeRequest
import app.ui.StepAware
import com.weltatro.bus.activities.stepup.face.FaceSettingsActivity
import com.weltatro.bus.location.Geolocation
import com.weltatro.cava.ThrowableInt
import com.weltatro.cava.steps.Step
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The settings screen under Robolectric: without the native library it closes in onCreate (result 0). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsActivityTest {

    @Test
    fun theResetEntryAsksFirstThenClearsTheApplicationsData() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).create().get()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)

        val manager = shadowOf(activity.getSystemService(ActivityManager::class.java))
        activity.onClickedDescribedAction()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertFalse(manager.isApplicationUserDataCleared)

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(manager.isApplicationUserDataCleared)

        activity.onReset()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(manager.isApplicationUserDataCleared)
    }

    @Test
    fun theCoresFaceStepUpStepOpensTheFaceStepUpSettingsAndARefusalItsDialog() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).create().get()
        val step = object : Step, StepAware {
            override fun release() {}
            override fun parentStep(): Step? = null
            override fun reset() {}
            override val startTime: Long = 0
            override val isPaused: Boolean = true
            override val responseBytes: ByteArray = ByteArray(0)
            override val link: Step get() = throw UnsupportedOperationException()
            override val state: DeactivateState = DeactivateState.INITIAL
            override val stateEnum: NativeRequest? = null
            override suspend fun deactivate(geolocation: Geolocation?): DeactivateResult = DeactivateSuccess(null)
        }
        try {
            activity.handleFaceStepUpResult(step, null)
            assertSame(step, core.Session.faceSettingsStep)
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(FaceSettingsActivity::class.java.name, started.intent.component?.className)
            assertEquals(SettingsActivity.REQUEST_FACE_STEP_UP, started.requestCode)

            activity.handleFaceStepUpResult(null, ThrowableInt(FaceStepUpError.SERVER_FAILED.ordinal))
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            assertNull(shadowOf(activity).nextStartedActivityForResult)
        } finally {
            core.Session.faceSettingsStep = null
        }
    }
}
