package core

import android.os.Handler
import android.os.Looper
import app.ui.AnalyzerBase
import app.ui.BarcodeAnalyzer
import app.ui.ScannedCodes

/**
 * Looks for QR codes on [camera]'s frames (ML Kit, through [BarcodeAnalyzer]) and hands the first
 * one found to [listener]; it then waits until [resumeScanning].
 */
class QrScanner(private val camera: CameraSource, private val listener: CameraListener) : AnalyzerBase.Nodes {

    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile private var paused = false

    private var analyzer: BarcodeAnalyzer? = null

    fun start() {
        running = this
        camera.start(this::createAnalyzer) { error -> mainHandler.post { listener.onError(error) } }
    }

    private fun createAnalyzer(): BarcodeAnalyzer = analyzer ?: BarcodeAnalyzer(this).also { analyzer = it }

    fun resumeScanning() {
        paused = false
    }

    fun toggleCamera() {
        camera.toggle()
    }

    /** A frame's codes, from the analyzer's thread. */
    override fun dispatch(codes: ScannedCodes) {
        val code = codes.values.firstOrNull() ?: return
        if (paused) return
        paused = true
        mainHandler.post { listener.onCodeScanned(code) }
    }

    companion object {
        /** The scanner that runs now (one camera at a time). */
        @Volatile
        var running: QrScanner? = null
            private set
    }
}
