package vh

import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

/** Parses the HTML of a text shown on a screen. */
object HtmlParser {
    @JvmStatic
    fun parse(text: String, flags: Int): Spanned = Html.fromHtml(text, flags)
}

/** Checks on the raw HTML of a text before it is shown. */
object HtmlText {
    /** True when the text holds an anchor with a target. */
    @JvmStatic
    fun hasLink(text: String): Boolean = Regex("<a\\s[^>]*href", RegexOption.IGNORE_CASE).containsMatchIn(text)

    @JvmStatic
    fun fromHtml(html: String, flags: Int): Spanned = Html.fromHtml(html, flags)
}

/** Hands a tap on a link of a text to the screen's [action]. */
class LinkClickHandler(@JvmField val action: ClickAction<*>)

/** The text with each of its links answered by [handler] instead of opening the link's address. */
fun Spanned.applyLink(handler: LinkClickHandler): Spannable {
    val text = SpannableString(this)
    for (link in text.getSpans(0, text.length, URLSpan::class.java)) {
        val start = text.getSpanStart(link)
        val end = text.getSpanEnd(link)
        text.removeSpan(link)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = handler.action.invoke()
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return text
}
