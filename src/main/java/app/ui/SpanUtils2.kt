package app.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned

inline fun setSpan(spannable: Spannable, start: Int, end: Int, span: Any) {
    spannable.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}

inline fun spannableOf(sequence: CharSequence): Spannable = SpannableString.valueOf(sequence)

inline fun clearSpans(spannable: Spannable) {
    val spans = spannable.getSpans(0, spannable.length, Any::class.java)
    for (span in spans) {
        spannable.removeSpan(span)
    }
}

inline fun setSpanFromRange(spannable: Spannable, range: IntProgressionRange, span: Any) {
    spannable.setSpan(span, range.start, range.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}
