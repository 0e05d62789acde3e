/*
 * Extends ContentCommitConnection so that handwriting gesture calls are forwarded to whatever
 * currentConnection() returns at the time of the call.
 */
package app.ui

import android.os.CancellationSignal
import android.view.inputmethod.HandwritingGesture
import android.view.inputmethod.InputConnection
import android.view.inputmethod.PreviewableHandwritingGesture
import java.util.concurrent.Executor
import java.util.function.IntConsumer

open class HandwritingInputConnection2(
    delegate: InputConnection,
    onResult: (ConnectionEvent) -> Unit
) : ContentCommitConnection(delegate, onResult) {
    /**
     * Marked final so subclasses cannot change the forwarding. If currentConnection() is null, the
     * gesture is dropped and the consumer is never called.
     */
    final override fun performHandwritingGesture(
        gesture: HandwritingGesture,
        executor: Executor?,
        consumer: IntConsumer?
    ) {
        currentConnection()?.performHandwritingGesture(gesture, executor, consumer)
    }

    final override fun previewHandwritingGesture(
        gesture: PreviewableHandwritingGesture,
        cancellationSignal: CancellationSignal?
    ): Boolean {
        // With no current connection, the preview reports false, meaning not handled.
        return currentConnection()?.previewHandwritingGesture(gesture, cancellationSignal) ?: false
    }
}
