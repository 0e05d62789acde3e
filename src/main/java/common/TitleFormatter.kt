package common

import androidx.core.text.HtmlCompat

/** Formats a banner title, which may carry simple HTML markup (bold, line breaks), for a TextView. */
object TitleFormatter {
    @JvmStatic
    fun format(title: String): CharSequence = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
