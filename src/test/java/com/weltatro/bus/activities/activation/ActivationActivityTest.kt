package com.weltatro.bus.activities.activation

import android.app.Application
import android.content.Intent
import android.os.Message
import androidx.lifecycle.ViewModelProvider
import app.ui.EntryState
import app.ui.PinEntryViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivationActivityTest {

    /**
     * Continue hands the entry on through the model (on the framework's Application there is no account to take
     * it, so the model comes back to typing); the core's retry question hands it on again or goes back to typing.
     */
    @Test
    fun continueHandsTheEntryOnAndRetryAsksAgain() {
        val app = RuntimeEnvironment.getApplication()
        assertNotNull(app.packageManager.resolveActivity(Intent(app, ActivationActivity::class.java), 0))
        val controller = Robolectric.buildActivity(ActivationActivity::class.java)
        // onCreate resolves its handler's looper by a hidden name (GUIDE rule 1) after observing the model.
        try {
            controller.create()
        } catch (expected: ClassNotFoundException) {
        }
        val screen = controller.get()
        val model = ViewModelProvider(screen)[PinEntryViewModel::class.java]
        val states = mutableListOf<EntryState>()
        model.state.observeForever { states += it }

        screen.onContinueRequested()
        assertEquals(listOf(EntryState.ENTERING, EntryState.SUBMITTING, EntryState.ENTERING), states)

        // The core's retry question (dialog 133; the model is observed only once the screen is started): its other
        // button goes back to typing, yes hands the entry on again.
        model.setState(EntryState.RETRY_PROMPT)
        screen.onNegativeButtonClick(133)
        assertEquals(EntryState.ENTERING, model.state.value)
        model.setState(EntryState.RETRY_PROMPT)
        states.clear()
        screen.onPositiveButtonClick(133)
        assertEquals(listOf(EntryState.SUBMITTING, EntryState.ENTERING), states)
    }

    /** The core's answers reach the model through the queue handler the screen makes: refused, left, failed, retry. */
    @Test
    fun coreAnswersReachTheModelThroughTheScreensHandler() {
        val controller = Robolectric.buildActivity(ActivationActivity::class.java)
        try {
            controller.create()
        } catch (expected: ClassNotFoundException) {
        }
        val screen = controller.get()
        val model = ViewModelProvider(screen)[PinEntryViewModel::class.java]
        val answers = mapOf(1 to EntryState.REJECTED, 7 to EntryState.ABORTED, 6 to EntryState.ERROR, 4 to EntryState.RETRY_PROMPT)
        for ((answer, state) in answers) {
            model.setState(EntryState.SUBMITTING)
            screen.handler.handleMessage(Message.obtain(null, 4, 2, answer))
            assertEquals(state, model.state.value)
        }
        // A success asks nothing of the screen.
        model.setState(EntryState.SUBMITTING)
        screen.handler.handleMessage(Message.obtain(null, 4, 2, 3))
        assertEquals(EntryState.SUBMITTING, model.state.value)
    }
}
