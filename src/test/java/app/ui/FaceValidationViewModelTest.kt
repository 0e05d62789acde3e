package app.ui

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.weltatro.cava.steps.stepup.face.FaceValidationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FaceValidationViewModelTest {

    /** The result page's buttons: their actions (what the screen does on a click) follow the validation result. */
    @Test
    fun theResultPicksThePageActions() {
        val model = FaceValidationViewModel(RuntimeEnvironment.getApplication())
        model.actionLive.observeForever {}
        model.faceCapture.observeForever {}
        model.progressLive.observeForever {}

        model.updateValidationResult(FaceValidationResult.VALIDATED)
        assertTrue(model.actionLive.value is Event.RETRY_CLICKED)
        assertNull(model.faceCapture.value)
        assertEquals(ResultIcons.VALIDATED, model.progressLive.value)

        model.updateValidationResult(FaceValidationResult.ERROR)
        assertSame(Event.UNRECOVERABLE_ERROR_EXIT, model.actionLive.value)

        model.updateValidationResult(FaceValidationResult.FAILED_RETRYABLE)
        assertSame(Event.CONTINUE_CLICKED, model.actionLive.value)
        assertEquals(ResultIcons.DEFAULT, model.progressLive.value)

        // The flow's request is still active: the failed try may be taken again.
        model.setRetryableError(true)
        model.updateValidationResult(FaceValidationResult.FAILED_WITH_SECURITY_CODE)
        assertSame(Event.EXIT_CLICKED, model.actionLive.value)
    }
}
