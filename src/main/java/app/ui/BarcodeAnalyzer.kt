/*
 * Runs QR-code detection on camera frames one at a time, driven by a state cycle in stateRef.
 * createInput wraps a frame only when it can swap CLOSED to IDLE. analyze then swaps IDLE to
 * PROCESSING and hands the image to the ML Kit scanner, closing any frame it cannot claim. On
 * success, resultsReady swaps PROCESSING to CLOSED and dispatches the decoded values; on failure,
 * handleError resets to CLOSED. reportError sets DISPOSED and closes the scanner, which makes the
 * CLOSED-to-IDLE swap fail from then on.
 */
package app.ui

import app.ui.ScanState.CLOSED
import app.ui.ScanState.DISPOSED
import app.ui.ScanState.IDLE
import app.ui.ScanState.PROCESSING
import com.weltatro.bus.annotations.OpenForTesting
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

@OpenForTesting
class BarcodeAnalyzer(nodes: Nodes) : AnalyzerBase(nodes) {
    /**
     * Detection is limited to QR codes, and resultsReady filters by the same format again before
     * dispatching.
     */
    private val scanner = BarcodeScanning.getClient(BarcodeScannerOptions.Builder()
        .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
        .build())

    override val active: Boolean = true

    override fun reportError() {
        // The state is set before the scanner is closed, so createInput stops wrapping new frames.
        stateRef.set(DISPOSED)
        scanner.close()
    }

    override fun createInput(frame: CameraFrame): Context3? =
        if (stateRef.compareAndSet(CLOSED, IDLE)) StateHolder13(frame) else null

    override fun onPointer(state: Context3) {
        analyze(state)
    }

    private fun analyze(context: Context3) {
        // only ever let a single image be processed at a given time
        if (stateRef.compareAndSet(IDLE, PROCESSING)) {
            val input = context as? StateHolder13
            input?.state?.let { proxy ->
                with(proxy.image()) {
                    checkNotNull(this)
                    val inputImage = InputImage.fromMediaImage(this, proxy.imageInfo().rotation())

                    // The complete listener runs after either the success or the failure listener,
                    // so the frame stays open while the scanner reads it and is closed on both
                    // paths.
                    scanner.process(inputImage)
                        .addOnSuccessListener {
                            resultsReady(it)
                        }
                        .addOnFailureListener {
                            handleError(it)
                        }
                        .addOnCompleteListener {
                            // just release resources
                            proxy.close()
                        }
                }
            }
        } else {
            (context as? StateHolder13)?.state?.close()
        }
    }

    private fun resultsReady(barcodes: List<Barcode>) {
        // The swap is retried while the state still reads PROCESSING. The loop exits once the
        // state is anything else, such as DISPOSED after reportError, and the results are then
        // dropped.
        loop@ while (true) {
            when {
                stateRef.compareAndSet(PROCESSING, CLOSED) -> {
                    // Barcodes without a display value are left out, so the list can be empty even
                    // when the scanner found codes.
                    nodes.dispatch(ScannedCodes(barcodes
                        .filterForFormat()
                        .mapNotNull(Barcode::getDisplayValue)))
                    return
                }

                // none or someone else done this, we can just leave; no further work required
                stateRef.get() != PROCESSING -> break@loop
            }
        }
    }

    private fun handleError(it: Exception) {
        // The exception is not inspected; any failure just returns the cycle to CLOSED so a later
        // frame can be taken.
        stateRef.set(CLOSED)
    }

    private fun List<Barcode>.filterForFormat(): List<Barcode> =
        filter { it.format == Barcode.FORMAT_QR_CODE }
}
