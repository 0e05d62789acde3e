package com.weltatro.bus.activities.emrtd

import android.app.Application
import android.nfc.Tag
import android.nfc.tech.NfcA
import android.os.Bundle
import common.AbortedEvent
import common.MismatchEvent
import common.MrtdNfcState
import common.ReadFailedEvent
import common.UnsupportedEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MrtdNfcActivityTest {

    // onCreate stops at a hidden class name (GUIDE rule 1): the screen's state machine is driven as its observers do.
    @Test
    fun theReadingsEventsMoveTheScreenAndAnAbortedReadingEndsIt() {
        val screen = Robolectric.buildActivity(MrtdNfcActivity::class.java).get()
        val model = MrtdNfcActivity.viewModelOf(screen)
        screen.onStartScanClicked()
        assertEquals(MrtdNfcState.SCANNING, model.state().value)

        // A chip found while scanning is read; one that speaks no ISO-DEP is unsupported.
        val tag = Tag.createMockTag(byteArrayOf(1, 2, 3, 4), intArrayOf(NfcA.NFC_A), arrayOf(Bundle()), 0L)
        MrtdNfcActivity.handleTag(tag, screen)
        assertEquals(MrtdNfcState.READING, model.state().value)
        assertSame(UnsupportedEvent, model.events().value)
        MrtdNfcActivity.handleEvent(screen, model.events().value)
        assertEquals(MrtdNfcState.UNSUPPORTED, model.state().value)
        model.setState(MrtdNfcState.SCANNING)

        repeat(2) {
            MrtdNfcActivity.handleEvent(screen, ReadFailedEvent)
            assertEquals(MrtdNfcState.READ_FAILED_RETRY, model.state().value)
        }
        MrtdNfcActivity.handleEvent(screen, ReadFailedEvent)
        assertEquals(MrtdNfcState.READ_FAILED, model.state().value)
        MrtdNfcActivity.handleEvent(screen, MismatchEvent)
        assertEquals(MrtdNfcState.MISMATCH, model.state().value)

        MrtdNfcActivity.handleEvent(screen, AbortedEvent)
        MrtdNfcActivity.handleState(screen, model.state().value)
        assertEquals(12, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }
}
