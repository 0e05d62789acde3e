/*
 * Forwards handwriting gesture calls to a HandwritingInputConnection3. Performing a gesture runs
 * it right away and passes the integer result to an optional consumer. Previewing returns the
 * connection's answer unchanged.
 */
package app.ui

import android.os.CancellationSignal
import android.view.inputmethod.HandwritingGesture
import android.view.inputmethod.PreviewableHandwritingGesture
import java.util.concurrent.Executor
import java.util.function.IntConsumer

object HandwritingHelper {

    fun performHandwritingGesture(
        inputConnection: HandwritingInputConnection3,
        gesture: HandwritingGesture,
        executor: Executor?,
        consumer: IntConsumer?
    ) {
        val result = inputConnection.performHandwritingGesture(gesture)
        // The gesture is performed even when no consumer is given, and its result is then dropped.
        if (consumer == null) return
        // With an executor the result is delivered on that executor; otherwise it is delivered on
        // the calling thread.
        if (executor != null) {
            executor.execute { consumer.accept(result) }
        } else {
            consumer.accept(result)
        }
    }

    fun previewHandwritingGesture(
        inputConnection: HandwritingInputConnection3,
        previewGesture: PreviewableHandwritingGesture,
        cancellationSignal: CancellationSignal?
    ): Boolean {
        return inputConnection.previewHandwritingGesture(previewGesture, cancellationSignal)
    }
}
