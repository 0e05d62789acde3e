/*
 * Forwards legacy text-input calls for one Android View to the platform InputMethodManager,
 * passing that view on each call. Showing and hiding the software keyboard go instead through a
 * SoftKeyboardController built for the same view.
 */
package app.ui

import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService

/**
 * Implements [LegacyInputService] on Android.
 *
 * This is a copy of the same class in the foundation package.
 *
 * This class is used only to support the Legacy TextInputService APIs. It is not used by
 * any Compose code.
 */
@Suppress("DEPRECATION")
@Deprecated(
    message = "Only exists to support the legacy TextInputService APIs. It is not used by any " +
        "Compose code. A copy of this class in foundation is used by the legacy BasicTextField.",
)
class LegacyTextInputServiceAndroid(
    private val view: View
) : LegacyInputService {
    /**
     * The manager is fetched on first use without synchronization. The !! throws
     * NullPointerException if the context yields no InputMethodManager.
     */
    private val inputMethodManager by lazy(LazyThreadSafetyMode.NONE) {
        view.context.getSystemService<InputMethodManager>()!!
    }
    /**
     * The controller is created eagerly with the wrapper, unlike the lazily fetched manager.
     */
    private val keyboardController = SoftKeyboardController(view)

    override fun updateCursorAnchorInfo(cursorAnchorInfo: CursorAnchorInfo) {
        inputMethodManager.updateCursorAnchorInfo(view, cursorAnchorInfo)
    }

    override fun updateExtractedText(
        token: Int,
        extractedText: ExtractedText
    ) {
        inputMethodManager.updateExtractedText(view, token, extractedText)
    }

    override fun showSoftwareKeyboard() {
        keyboardController.show()
    }

    override fun updateSelection(
        selectionStart: Int,
        selectionEnd: Int,
        compositionStart: Int,
        compositionEnd: Int
    ) {
        // Selection and composition offsets are passed through unchanged, with no validation or
        // reordering.
        inputMethodManager.updateSelection(
            view,
            selectionStart,
            selectionEnd,
            compositionStart,
            compositionEnd
        )
    }

    override fun hideSoftwareKeyboard() {
        keyboardController.hide()
    }

    override fun restartInput() {
        // Restarting input makes the manager begin a new input session for this view.
        inputMethodManager.restartInput(view)
    }

    override fun isActive(): Boolean {
        // The answer comes directly from the manager for this specific view; no state is cached
        // here.
        return inputMethodManager.isActive(view)
    }
}
