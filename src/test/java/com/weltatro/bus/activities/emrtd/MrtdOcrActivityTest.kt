package com.weltatro.bus.activities.emrtd

import android.app.Application
import app.ui.CameraPreviewComponent
import app.ui.CaptureState
import app.ui.MrzText
import app.ui.SyncSession
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.weltatro.bus.R
import com.weltatro.bus.fragments.emrtd.MrtdOcrUiFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MrtdOcrActivityTest {

    @Test
    fun aRecognizedZoneIsScannedOnceWholeOrReadTwiceAndContinueOpensTheChipReading() {
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication())
        val screen = Robolectric.buildActivity(MrtdOcrActivity::class.java).create().get()
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.mrtd_ocr_fragment) as MrtdOcrUiFragment
        screen.syncSession = SyncSession(CameraPreviewComponent(screen, fragment, fragment.getPreviewView()), screen.scanCallback)
        val recognized = listOf("Name", "P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<", "L898902C3 6UTO7408122F1204159ZE184226B<<<<<10")

        // A check digit misread (4 for 6): kept until the same zone is read again.
        val misread = MrzText.find(recognized.map { it.replace("C3 6", "C3 4") })!!
        screen.scanCallback.onResult(misread, null, 100L)
        assertNull(screen.mrtdFlow.currentDocument())
        screen.scanCallback.onResult(MrzText.find(recognized.map { it.replace("C3 6", "C3 4") })!!, null, 100L)
        assertEquals(CaptureState.SCANNED, screen.viewModel.captureState().value)
        screen.mrtdFlow.setDocumentData(null)

        val zone = MrzText.find(recognized)!!
        screen.scanCallback.onResult(zone, null, 100L)
        assertSame(zone, screen.mrtdFlow.currentDocument())
        assertEquals(app.ui.DocumentType.PASSPORT, zone.documentType())
        screen.onContinueClicked()
        assertEquals(MrtdNfcActivity::class.java.name,
            shadowOf(screen).nextStartedActivity.component?.className)
    }
}
