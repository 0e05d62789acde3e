/*
 * Connects the InputCallback calls for one View to the system InputMethodManager, always passing
 * that view along. Showing and hiding the keyboard go through an ImeVisibilityController instead
 * of the manager. The manager is looked up lazily, so building the object does not touch system
 * services.
 */
package app.ui

import android.os.Build
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.InputMethodManager

class InputConnectionImpl(private val view: View) : InputCallback {

    /**
     * Reads from the manager, so the first read runs the lazy lookup.
     */
    override val isActive: Boolean
        get() = inputMethodManager.isActive(view)

    /**
     * On API levels below 34 this does nothing.
     */
    override fun onSelectionChanged() {
        // requires Android 14 (U)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            @Suppress("NewApi")
            KeyboardHider.clearCursorAnchor(inputMethodManager, view)
        }
    }

    /**
     * The lookup runs on the first use of inputMethodManager, not at construction.
     * LazyThreadSafetyMode.NONE adds no locking around it.
     */
    private val inputMethodManagerLazy = lazy(LazyThreadSafetyMode.NONE) { view.context.getSystemService(
        InputMethodManager::class.java) }
    private val inputMethodManager by inputMethodManagerLazy
    /**
     * Created together with this object and bound to the same view.
     */
    private val imeVisibilityController = ImeVisibilityController(view)

    override fun updateSelection(
        selStart: Int,
        selEnd: Int,
        compStart: Int,
        compEnd: Int
    ) {
        inputMethodManager.updateSelection(view, selStart, selEnd, compStart, compEnd)
    }

    override fun showSoftInput() {
        imeVisibilityController.show()
        }

    override fun hideSoftInput() {
        imeVisibilityController.hide()
    }

    override fun restartInput() {
        inputMethodManager.restartInput(view)
    }

    override fun updateCursorAnchorInfo(cursorAnchorInfo: CursorAnchorInfo) {
        inputMethodManager.updateCursorAnchorInfo(view
        ,
            cursorAnchorInfo)
    }

    override fun updateExtractedText(
        token: Int,
        extractedText: ExtractedText
    ) {
        inputMethodManager.updateExtractedText(view, token, extractedText)
    }
}
