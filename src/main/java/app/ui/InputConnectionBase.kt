/*
 * Base input listener tied to one View that forwards selection, cursor anchor, extracted text and
 * restart calls to the platform InputMethodManager, and sends batch edit brackets to a
 * SoftInputHelper built from the same View. The manager is looked up through the View's context on
 * first use and cached, so every later forwarding call shares one instance. Subclasses must supply
 * sendKeyEvent; the close, composing text and editor action callbacks do nothing here.
 */
package app.ui

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.InputMethodManager

abstract class InputConnectionBase(
    val containerInputs: View
) : InputListener {

    var cachedManager : InputMethodManager? = null

    val editorHelper = SoftInputHelper(containerInputs)

    /**
     * StringDecoder produces the service name at runtime from a SeedProvider-derived key; the cast
     * throws if the service returned is not an InputMethodManager.
     */
    private fun fetchInputMethodManager() : InputMethodManager =
        containerInputs.context.getSystemService(
            StringDecoder.decryptStringSingleKey("", (SeedProvider.seed() xor 0x6fc0).toShort())
        ) as InputMethodManager

    fun inputMethodManager(): InputMethodManager {
        val current = cachedManager
        if (current != null) {
            return current
        }

        // Storing the manager before returning lets later calls skip the system service lookup.
        val fetched = fetchInputMethodManager()
        cachedManager = fetched
        return fetched
    }

    override fun closeConnection() {}

    override fun beginBatchEdit() {
        editorHelper.beginBatchEdit()
    }

    override fun endBatchEdit() {
        editorHelper.endBatchEdit()
    }

    override fun setComposingText() {}

    override fun updateSelection(
        selectionStart: Int,
        selectionEnd: Int,
        composingStart: Int,
        composingEnd: Int
    ) {
        inputMethodManager().updateSelection(
            containerInputs,
            selectionStart,
            selectionEnd,
            composingStart,
            composingEnd
        )
    }

    override fun updateCursorAnchorInfo(cursorAnchorInfo: CursorAnchorInfo) {
        inputMethodManager().updateCursorAnchorInfo(
            containerInputs,
            cursorAnchorInfo
        )
    }

    override fun updateExtractedText(
        token: Int,
        text: ExtractedText
    ) {
        inputMethodManager().updateExtractedText(
            containerInputs, token, text
        )
    }

    override fun restartInput() {
        inputMethodManager().restartInput(containerInputs)
    }

    override fun performEditorAction() {}

    abstract override fun sendKeyEvent(keyEvent: KeyEvent)
}
