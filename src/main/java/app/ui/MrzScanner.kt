/*
 * Feeds camera frames to ML Kit text recognition under a small state machine held in stateRef. A
 * frame is only handed out while IDLE, moving the state to PENDING. Only a pending frame starts
 * recognition, moving it to PROCESSING. The success or failure callback then returns the state to
 * IDLE. Every public entry point sends a fixed slot number through dispatchProducing, which
 * reduces it with SlotStore.currentSlot() before choosing a case. Reduced values with no case go
 * to the parent's dispatch.
 */
package app.ui

import android.media.Image
import androidx.camera.core.ImageProxy
import com.weltatro.bus.annotations.OpenForTesting
import com.google.android.gms.tasks.Task
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

/**
 * Runs ML Kit's Latin text recognizer on camera frames, one frame at a time.
 */
@OpenForTesting
class MrzScanner(
    callbackExecutor: Animator2,
) : AbstractViewHolder(callbackExecutor) {
    /**
     * One recognizer per scanner, released by the closing case.
     */
    private val recognizer: TextRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    private val available: Boolean = true

    // Slot numbers are reduced to a case index before dispatch.
    private fun dispatchProducing(
        slot: Int,
        vararg input: Any?,
    ): Any? =
        when (val reduced = slot % (0x866613cd.toInt() xor SlotStore.currentSlot())) {
            1 -> {
                val frame = input[0] as Frame?
                // Only a frame handed out by createFrame moves on to recognition
                if (stateRef.compareAndSet(ScanState.PENDING, ScanState.PROCESSING)) {
                    if (frame is ImageCaptureTask) {
                        // The non-null assertion throws NullPointerException if the proxy carries
                        // no media image.
                        val image: Image = frame.internalSource.image!!
                        val inputImage =
                            InputImage.fromMediaImage(
                                image,
                                frame.internalSource.imageInfo.rotationDegrees,
                            )
                        // The start time is stored on the frame so the success listener can
                        // compute latency; for example, a start of 1000 ms and a callback at 1250
                        // ms give 250.
                        frame.setStartTime(System.currentTimeMillis())
                        val task: Task<Text> = recognizer.process(inputImage)
                        task
                            .addOnSuccessListener { text ->
                                val latencyMs = System.currentTimeMillis() - frame.startTime()
                                // Only the callback that wins the move from PROCESSING to IDLE
                                // delivers a result; once the state is CLOSED, this fails and
                                // nothing is reported.
                                if (stateRef.compareAndSet(ScanState.PROCESSING, ScanState.IDLE)) {
                                    // The result keeps the full text plus, for each block, the
                                    // list of its line strings.
                                    val result =
                                        ScanResult(
                                            text = text.text,
                                            textBlocks =
                                                text.textBlocks.map { block ->
                                                    block.lines.map { it.text }
                                                },
                                        )
                                    listener.onResult(result, latencyMs, frame.sequenceNumber)
                                }
                            }
                            .addOnFailureListener { exception ->
                                if (stateRef.compareAndSet(ScanState.PROCESSING, ScanState.IDLE)) {
                                    // Only an MlKitException carrying one of these error codes
                                    // resets the listener; any other failure just returns the
                                    // scanner to IDLE.
                                    if (exception is MlKitException &&
                                        (
                                            exception.errorCode == 14 ||
                                                exception.errorCode == 13 ||
                                                exception.errorCode == 102 ||
                                                exception.errorCode == 17 ||
                                                exception.errorCode == 101 ||
                                                exception.errorCode == 100
                                        )
                                    ) {
                                        listener.reset()
                                    }
                                    exception.toString()
                                }
                            }
                            // Close the image once recognition has finished either way
                            .addOnCompleteListener { frame.internalSource.close() }
                    }
                } else if (frame is ImageCaptureTask) {
                    // A frame arriving when the state is not PENDING is never recognized, so its
                    // image is closed here instead.
                    frame.internalSource.close()
                }
                // The processing case yields null; results come only through the listener
                // callbacks.
                null
            }
            2 -> {
                val imageProxy = input[0] as ImageProxy
                // A new frame is only handed out while the scanner is idle
                if (stateRef.compareAndSet(ScanState.IDLE, ScanState.PENDING)) {
                    // The wrapper is only created after winning the move from IDLE to PENDING, so
                    // at most one frame is outstanding at a time.
                    ImageCaptureTask(imageProxy)
                } else {
                    // Null when the scanner is not IDLE: a frame is already pending or processing,
                    // or the scanner is closed.
                    null
                }
            }
            7 -> available
            9 -> {
                // The state becomes CLOSED before the recognizer closes, so callbacks still in
                // flight fail their compare-and-set and stay silent.
                stateRef.set(ScanState.CLOSED)
                recognizer.close()
                null
            }
            else -> super.dispatch(reduced, *input)
        }

    override fun onStopUpload() {
        dispatchProducing(26581)
    }

    /**
     * The Boolean cast throws if the dispatched case does not return a Boolean.
     */
    override fun isReady(): Boolean = dispatchProducing(318871) as Boolean

    override fun createFrame(imageProxy: ImageProxy): Frame? =
        this.dispatchProducing(597872, imageProxy) as Frame?

    override fun dispatch(slot: Int, vararg input: Any?): Any? =
        this.dispatchProducing(slot, *input)

    override fun onFrameReady(frame: Frame) {
        this.dispatchProducing(657658, frame)
    }
}
