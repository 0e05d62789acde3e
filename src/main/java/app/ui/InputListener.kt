/*
 * Callback contract for text-input editing events, carrying Android key events, selection and
 * composing ranges, cursor anchor data and extracted text to an implementer.
 */
package app.ui

import android.view.KeyEvent
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.ExtractedText

internal interface InputListener {
    fun onDelete()
    fun onCommit()
    fun onPerformAction()
    fun onSendKeyEvent(event: KeyEvent)
    fun onBeginBatchEdit()
    fun onEndBatchEdit()
    fun onSelectionChanged(start: Int, end: Int, composingStart: Int, composingEnd: Int)
    fun onComposingTextCleared()
    /**
     * Both update callbacks take nullable Android objects, so implementations must accept null.
     */
    fun updateCursorAnchorInfo(cursorAnchorInfo: CursorAnchorInfo?)
    fun updateExtractedText(token: Int, extractedText: ExtractedText?)
}
