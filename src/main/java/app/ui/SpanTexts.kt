package app.ui

import android.text.SpannableString
import android.text.Spanned

/** The text with [span] over all of it; an empty text stays as it is. */
fun String.transformIfPresent(span: Any): CharSequence =
    if (isEmpty()) this else SpannableString(this).apply { setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
