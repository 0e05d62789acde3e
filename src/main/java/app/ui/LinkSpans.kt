package app.ui

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration

/** How LinkHandler's links look in Compose text unless a screen provides another style. */
val LocalLinkSpanStyle = staticCompositionLocalOf { SpanStyle(textDecoration = TextDecoration.Underline) }

/** The text with each of its URL links replaced by one that hands its URL to [onClick]. */
fun Spanned.handleUrlClicks(onClick: (String) -> Unit): Spanned {
    val text = SpannableStringBuilder(this)
    for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
        val start = text.getSpanStart(span)
        val end = text.getSpanEnd(span)
        val flags = text.getSpanFlags(span)
        text.removeSpan(span)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick(span.url)
        }, start, end, flags)
    }
    return text
}

/** Shows [text], with its links clickable when it holds web links (LinkHandler's rule). */
fun TextView.applyTextWithOptions(text: String?) = LinkHandler.linkifyText(this, text.orEmpty())
