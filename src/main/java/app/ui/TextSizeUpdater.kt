package app.ui

import android.util.TypedValue
import android.view.View
import android.widget.TextView

/**
 * Runnable that applies the holder's size, in pixels, to the view when it is a
 * [TextView], then requests a new layout.
 */
class TextSizeUpdater(
    private val view: View,
    private val sizeHolder: StateHolder
) : Runnable {
    override fun run() {
        val textView = view as? TextView ?: return
        if (sizeHolder.value != textView.getTextSize()) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeHolder.value)
        }
        textView.requestLayout()
    }
}
