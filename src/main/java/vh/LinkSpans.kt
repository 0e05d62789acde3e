package vh

import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View

/** Marks a screen class that is kept whole. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class KeepMarker

/** A value that a row shows and follows. */
typealias ObservableValue<T> = androidx.lifecycle.LiveData<T>

object LinkRules {
    /** Whether [html] holds a link (an anchor with an href). */
    @JvmStatic
    fun isLinkable(html: String): Boolean = HtmlText.hasLink(html)
}

object LinkSpans {
    /** A copy of [text] whose links tell [onLinkClick] their address before they open it. */
    @JvmStatic
    fun withLinkHandler(text: Spanned, onLinkClick: (String) -> Unit): Spanned {
        val result = SpannableString(text)
        for (span in result.getSpans(0, result.length, URLSpan::class.java)) {
            val start = result.getSpanStart(span)
            val end = result.getSpanEnd(span)
            val flags = result.getSpanFlags(span)
            result.removeSpan(span)
            result.setSpan(HandledUrlSpan(span.url, onLinkClick), start, end, flags)
        }
        return result
    }

    private class HandledUrlSpan(url: String, private val onLinkClick: (String) -> Unit) : URLSpan(url) {
        override fun onClick(widget: View) {
            onLinkClick(url)
            super.onClick(widget)
        }
    }
}

/** Counts taps: every [target]-th call of [isSet] answers true; [refresh] starts the count over. */
class TapCounter(private val target: Int = 7) {
    private var count = 0

    fun isSet(): Boolean {
        if (++count < target) return false
        count = 0
        return true
    }

    fun refresh() {
        count = 0
    }
}
