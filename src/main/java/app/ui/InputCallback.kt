/*
 * Declares the operations an editor forwards to the platform input method: activity checks,
 * composing and batch edits, input restarts, and selection, extracted-text and cursor-anchor
 * updates.
 */
package app.ui

import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.ExtractedText

/**
 * Operations forwarded to the platform input method.
 */
interface InputCallback {
    fun isActive(): Boolean
    fun finishComposingText()
    fun beginBatchEdit()
    fun endBatchEdit()
    fun restartInput()
    fun updateSelection(selectionStart: Int, selectionEnd: Int, compositionStart: Int, compositionEnd: Int)
    fun updateExtractedText(token: Int, extractedText: ExtractedText)

    fun updateCursorAnchorInfo(info: CursorAnchorInfo)
}
