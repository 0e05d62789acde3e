/*
 * Adapts Android's InputConnection to an input session. Mutating IME calls become edit objects
 * queued in pendingEdits, and the queue goes to inputSession.applyEditOps as one list when the
 * outermost batch ends. Reads such as caps mode, selected text and surrounding text come from
 * editState. The owner replaces editState through syncTo, which also pushes selection and
 * extracted-text updates to an ImeSink. Editor actions, key events and cursor-update requests go
 * straight to the session. After closeConnection, every call that checks isOpen returns false and
 * does nothing.
 */
package app.ui

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.CompletionInfo
import android.view.inputmethod.CorrectionInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputContentInfo

@Suppress("DEPRECATION")
@Deprecated(
    "Only exists to support the legacy TextInputService APIs. It is not used by any Compose code. "
        + "A copy of this class in foundation is used by the legacy BasicTextField."
)
internal class LegacyTextInputConnection(
    var editState: AnnotatedSpan,
    val inputSession: InputSession,
    val correctionsEnabled: Boolean
) : InputConnection {
    /**
     * Only closeConnection clears this, and nothing sets it back, so a closed connection stays
     * closed.
     */
    private var isOpen = true

    /**
     * Set by getExtractedText; when true, syncTo pushes fresh extracted text tagged with
     * extractedTextToken.
     */
    private var monitoringExtractedText = false
    private var extractedTextToken = 0

    /** Tracks nested batchEdit calls */private var batchDepth = 0

    /** Steps to apply when batch is complete  */
    private val pendingEdits = ArrayList<ValueCallback3>()

    /**
     * A closed connection refuses the batch; otherwise the depth rises and must be matched by
     * endBatchEdit.
     */
    override fun beginBatchEdit(): Boolean {
        if (!isOpen) return false

        return beginBatch()
    }

    /**
     * Returns whether an outer batch is still open. After two beginBatchEdit calls, the first
     * endBatchEdit returns true and the second returns false and flushes the queue.
     */
    override fun endBatchEdit(): Boolean = endBatch()

    /**
     * Clearing the queue and zeroing the depth first means no later endBatch can flush edits that
     * were queued before the close.
     */
    override fun closeConnection() {
        pendingEdits.clear()
        batchDepth = 0
        isOpen = false
        inputSession.disposeConnection(this)
    }

    override fun commitCompletion(completion: CompletionInfo?): Boolean {
        if (!isOpen) return false

        // Completions are never accepted.
        return false
    }
    override fun commitCorrection(correction: CorrectionInfo?): Boolean {
        if (!isOpen) return false

        // Reports correctionsEnabled but queues no edit.
        return correctionsEnabled
    }

    override fun commitContent(
        inputContentInfo: InputContentInfo?,
        flags: Int,
        opt: Bundle?,
    ): Boolean {
        if (!isOpen) return false

        // Rich content is never accepted.
        return false
    }

    override fun commitText(
        text: CharSequence?,
        newCursorPosition: Int
    ): Boolean {
        if (!isOpen) return false
        // runEdit opens its own batch, so outside any batch the edit reaches the session at once,
        // while inside beginBatchEdit it waits for the outermost end.
        runEdit(IndentedSpan(text.toString(), newCursorPosition))
        return true
    }

    override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
        if (!isOpen) return false

        // Queues the deletion as a TextRange edit holding the two lengths, applied through the
        // same batch path.
        runEdit(TextRange(beforeLength, afterLength))
        return true
    }

    override fun deleteSurroundingTextInCodePoints(beforeLength: Int, afterLength: Int): Boolean {
        if (!isOpen) return false

        runEdit(DeleteSurroundingCodePoints(beforeLength, afterLength))
        return true
    }

    override fun finishComposingText(): Boolean {
        if (!isOpen) return false

        // Queues an IdCardAgreementKey edit through runEdit like every other edit.
        runEdit(IdCardAgreementKey())
        return true
    }

    override fun getCursorCapsMode(reqModes: Int): Int {
        // Passes range.getLength() as the offset that TextUtils.getCapsMode inspects in the
        // current text.
        return TextUtils.getCapsMode(editState.text, editState.range.getLength(), reqModes)
    }

    override fun getExtractedText(
        extractedTextRequest: ExtractedTextRequest?,
        flags: Int
    ): ExtractedText? {
        // Infix and binds tighter than !=, so this tests (flags and GET_EXTRACTED_TEXT_MONITOR) !=
        // 0.
        val monitor = flags and InputConnection.GET_EXTRACTED_TEXT_MONITOR != 0

        // Overwritten on every call, so a later call without the monitor flag stops the pushes
        // from syncTo.
        monitoringExtractedText = monitor
        if (monitor) {
            // A null request stores token 0.
            extractedTextToken = extractedTextRequest?.token ?: 0
        }

        // Builds the snapshot from editState whatever the request asks for, and does not check
        // isOpen.
        return ExtractedTextBuilder.build(editState)
    }

    override fun getHandler(): Handler? = null

    override fun getSelectedText(flags: Int): CharSequence? {
        // An empty selection yields null rather than an empty string.
        if (editState.range.isEmpty()) return null
        return selectedText(editState).toString()
    }
    override fun getTextAfterCursor(length: Int, flags: Int): CharSequence {
        // Reads only editState, which changes through syncTo, so queued edits show up here only
        // after the owner syncs.
        return textAfterCursor(editState, length).toString()
    }
    override fun getTextBeforeCursor(length: Int, flags: Int): CharSequence {
        return takeLastChars(editState, length).toString()
    }

    override fun performContextMenuAction(id: Int): Boolean {
        if (!isOpen) return false

        return when (id) {
            // Queues a selection over the whole text, 0 to its length; this and every other id
            // still returns false.
            android.R.id.selectAll -> {
                runEdit(IntPair(0, editState.text.length))
                false
            }
            android.R.id.cut -> {
                // Cut, copy and paste go out as a down/up key pair through sendKeyEvent and so
                // reach inputSession.dispatchKey.
                sendKeyDownUp(KeyEvent.KEYCODE_CUT)
                false
            }
            android.R.id.copy -> {
                sendKeyDownUp(KeyEvent.KEYCODE_COPY)
                false
            }
            android.R.id.paste -> {
                sendKeyDownUp(KeyEvent.KEYCODE_PASTE)
                false
            }
            else -> false
        }
    }

    override fun performEditorAction(actionCode: Int): Boolean {
        if (!isOpen) return false

        // UNSPECIFIED, NONE and any unknown code all map to defaultAction.
        val imeAction =
            when (actionCode) {
                EditorInfo.IME_ACTION_UNSPECIFIED -> ImeFlagsChecker.defaultAction()
                EditorInfo.IME_ACTION_NONE -> ImeFlagsChecker.defaultAction()
                EditorInfo.IME_ACTION_GO -> ImeFlagsChecker.goAction()
                EditorInfo.IME_ACTION_SEARCH -> ImeFlagsChecker.searchAction()
                EditorInfo.IME_ACTION_SEND -> ImeFlagsChecker.sendAction()
                EditorInfo.IME_ACTION_NEXT -> ImeFlagsChecker.nextAction()
                EditorInfo.IME_ACTION_DONE -> ImeFlagsChecker.doneAction()
                EditorInfo.IME_ACTION_PREVIOUS -> ImeFlagsChecker.previousAction()
                else -> ImeFlagsChecker.defaultAction()
            }

        inputSession.sendImeAction(imeAction)
        return true
    }

    /**
     * Private commands are accepted but ignored.
     */
    override fun performPrivateCommand(action: String?, data: Bundle?): Boolean {
        if (!isOpen) return false

        return true
    }

    /**
     * Returns false whether or not the connection is open.
     */
    override fun reportFullscreenMode(enabled: Boolean): Boolean = false

    override fun requestCursorUpdates(cursorUpdateMode: Int): Boolean {
        if (!isOpen) return false

        // Infix and binds before !=, so each flag is a plain bit test on cursorUpdateMode.
        val immediate = cursorUpdateMode and InputConnection.CURSOR_UPDATE_IMMEDIATE != 0
        val monitor = cursorUpdateMode and InputConnection.CURSOR_UPDATE_MONITOR != 0

        // Below API 33 no filter bits exist, so insertion marker and character bounds are always
        // requested and editor and line bounds never are.
        var insertionMarker = true
        var characterBounds = true
        var editorBounds = false
        var lineBounds = false
        if (Build.VERSION.SDK_INT >= 33) {
            insertionMarker = cursorUpdateMode and InputConnection.CURSOR_UPDATE_FILTER_INSERTION_MARKER != 0
            characterBounds = cursorUpdateMode and InputConnection.CURSOR_UPDATE_FILTER_CHARACTER_BOUNDS != 0
            editorBounds = cursorUpdateMode and InputConnection.CURSOR_UPDATE_FILTER_EDITOR_BOUNDS != 0
            if (Build.VERSION.SDK_INT >= 34) {
                lineBounds = cursorUpdateMode and InputConnection.CURSOR_UPDATE_FILTER_VISIBLE_LINE_BOUNDS != 0
            }
            // No filter requested: include everything the platform supports.
            if (!insertionMarker && !characterBounds && !editorBounds && !lineBounds) {
                insertionMarker = true
                characterBounds = true
                editorBounds = true
                if (Build.VERSION.SDK_INT >= 34) {
                    lineBounds = true
                }
            }
        }

        // Passes all six flags; immediate and monitor are taken from the bits whatever the API
        // level.
        inputSession.updateCursorAnchorInfo(
            immediate, monitor, insertionMarker, characterBounds, editorBounds, lineBounds)

        return true
    }

    override fun sendKeyEvent(event: KeyEvent?): Boolean {
        if (!isOpen) return false

        inputSession.dispatchKey(event)
        return true
    }

    /**
     * Both branches return false.
     */
    override fun clearMetaKeyStates(states: Int): Boolean = if (!isOpen) false else false

    override fun setComposingRegion(start: Int, end: Int): Boolean {
        if (!isOpen) return false

        // Queues IntRange3 with the given bounds as they stand, unchecked.
        runEdit(IntRange3(start, end))
        return true
    }

    override fun setComposingText(text: CharSequence?, newCursorPosition: Int): Boolean {
        if (!isOpen) return false
        runEdit(SetComposingText(text.toString(), newCursorPosition))
        return true
    }

    override fun setSelection(start: Int, end: Int): Boolean {
        if (!isOpen) return false
        // Queues the same IntPair edit type that selectAll uses.
        runEdit(IntPair(start, end))
        return true
    }

    fun syncTo(newState: AnnotatedSpan, sink: ImeSink) {
        // Updates are ignored once closed, so editState stays frozen after closeConnection.
        if (!isOpen) return

        editState = newState
        if (monitoringExtractedText) {
            // Sent only while monitoring, tagged with the token from the last monitoring
            // getExtractedText call.
            sink.updateExtractedText(extractedTextToken, ExtractedTextBuilder.build(newState))
        }

        // When extra is null, both composition values are -1.
        val candidateStart = newState.extra?.getLength() ?: -1
        val candidateEnd = newState.extra?.getMax() ?: -1

        // Reports range.getLength() and range.getMax() as the selection pair, followed by the
        // composition pair.
        sink.updateSelection(
            newState.range.getLength(),
            newState.range.getMax(),
            candidateStart,
            candidateEnd)
    }

    private fun sendKeyDownUp(keyCode: Int) {
        // Sends down before up; each goes through sendKeyEvent and its isOpen check.
        sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
    }

    /** Runs [block] only while the connection is open and reports whether it was open. */
    private inline fun ensureActive(block: () -> Unit): Boolean {
        val open = isOpen
        if (open) {
            block()
        }
        return open
    }

    private fun debugLog(message: String) {}

    private fun runEdit(edit: ValueCallback3) {
        // The finally block lowers the depth even if add throws, so batchDepth stays balanced.
        beginBatch()
        try {
            pendingEdits.add(edit)
        } finally {
            endBatch()
        }
    }

    /**
     * Begin edit batch. Must be matched with endBatch.
     *
     * @return True if batch started
     */
    private fun beginBatch(): Boolean {
        // Does not check isOpen; beginBatchEdit does that before calling here.
        batchDepth += 1
        return true
    }

    /**
     * Complete edit batch. Must be matched with beginBatch.
     *
     * @return True if a batch is still open
     */
    private fun endBatch(): Boolean {
        batchDepth -= 1

        // Pending edits are applied only when the outermost batch ends.
        if (batchDepth == 0 && pendingEdits.isNotEmpty()) {
            inputSession.applyEditOps(pendingEdits.copyList())
            // Clearing right after the hand-off starts the next batch with an empty queue.
            pendingEdits.clear()
        }

        return batchDepth > 0
    }
}
