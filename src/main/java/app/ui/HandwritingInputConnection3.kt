/*
 * Declares an editing connection that combines batch edits, handwriting gestures that can be
 * performed or previewed, span commits, key events, editor actions, selection updates and access
 * to the current text.
 */
package app.ui

import android.os.CancellationSignal
import android.view.KeyEvent
import android.view.inputmethod.HandwritingGesture
import android.view.inputmethod.PreviewableHandwritingGesture

interface HandwritingInputConnection3 : BatchEditor {
    override fun beginBatchEdit(): Boolean
    override fun endBatchEdit(): Boolean

    fun performHandwritingGesture(gesture: HandwritingGesture): Int

    fun previewHandwritingGesture(
        gesture: PreviewableHandwritingGesture,
        cancellationSignal: CancellationSignal?
    ): Boolean

    /**
     * This and toTransformedOffset convert offsets in both directions between the original and the
     * transformed text.
     */
    override fun toOriginalOffset(offset: Long): Long
    override fun addListener(listener: SingleArgFunction)
    fun onSelectionChanged(queryFlag: Int)

    fun commitSpan(span: TextSpan): Boolean

    fun sendKeyEvent(event: KeyEvent)

    fun performEditorAction(actionCode: Int)

    fun currentText(): AnnotatedText

    override fun toTransformedOffset(offset: Long): Long
}
