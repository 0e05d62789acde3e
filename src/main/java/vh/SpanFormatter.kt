package vh

import android.text.SpannableString
import android.text.Spanned

/** Shows a text in a style (the span). */
object SpanFormatter {
    @JvmStatic
    fun format(text: String, span: Any): CharSequence =
        SpannableString(text).apply { setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
}
