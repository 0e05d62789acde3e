package common

import android.util.TypedValue
import android.widget.TextView
import androidx.core.widget.TextViewCompat

/** Sizes [view]'s text to the largest size from [minSize] to [maxSize] (px) at which it fits its lines. */
fun setLargestTextForMaxLines(view: TextView, minSize: Int, maxSize: Int) {
    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(view, minSize, maxSize, 1, TypedValue.COMPLEX_UNIT_PX)
}

/** Keeps [view]'s text size within [minSize] .. [maxSize] (px). */
fun setTextSizeRange(view: TextView, minSize: Float, maxSize: Float) {
    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.textSize.coerceIn(minSize, maxSize))
}
