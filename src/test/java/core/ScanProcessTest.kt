/*
 * Checks the lifecycle of a ScanProcess: it accepts a valid code, and after a submit or a cancel
 * every code gets NO_PROCESS. The second test sets the process as Session.scanProcess.
 * FlowTracker.finish with a different id leaves it in place. finish(3) clears it and ends the
 * process.
 */
package core

import android.app.Application
import android.os.Message
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanProcessTest {

    /**
     * arg1 is 3, and below only finish(3), not finish(4), ends the process.
     */
    private fun process() = ScanProcess(Message.obtain(null, CallbackHandler.SCAN_PROCESS, 3, 0))

    @Test
    fun takesOneCodeAndNoneOnceSubmittedOrCancelled() {
        val process = process()
        // Whitespace-only input, here a space and a newline, is CODE_INVALID.
        assertEquals(ScanProcess.CODE_INVALID, process.validateCode(" \n"))
        assertEquals(ScanProcess.CODE_ACCEPTED, process.validateCode("code-1"))
        process.submitCode("code-1")
        assertEquals(ScanProcess.NO_PROCESS, process.validateCode("code-2"))

        val cancelled = process()
        cancelled.cancel()
        assertEquals(ScanProcess.NO_PROCESS, cancelled.validateCode("code-1"))
        // submitCode after a cancel is ignored, so submittedCode stays null.
        cancelled.submitCode("code-1")
        assertNull(cancelled.submittedCode)
    }

    @Test
    fun finishingTheFlowEndsItsProcessOnly() {
        val process = process()
        // Session.scanProcess is shared global state, so the test sets it directly before
        // finishing flows.
        Session.scanProcess = process
        FlowTracker.instance().finish(4)
        assertEquals(process, Session.scanProcess)
        FlowTracker.instance().finish(3)
        assertNull(Session.scanProcess)
        assertEquals(ScanProcess.NO_PROCESS, process.validateCode("code-1"))
    }
}
