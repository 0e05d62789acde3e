/*
 * Turns link-bearing text into clickable text, both for Android TextViews and for Compose. On the
 * TextView path, isLinkText parses the input as HTML and asks hasWebLink whether every URLSpan
 * passes isWebUrl; matching text is then rendered as spanned HTML with LinkMovementMethod. On the
 * Compose path, parseLinks splits the text into parts, and parseLinkInfo pulls a (url, label) pair
 * from each part. Each link part gets a LinkAnnotation.Url whose click listener checks isWebUri
 * before calling back and opening the URI. The object holds no state.
 */
package app.ui

import android.net.Uri
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.core.text.HtmlCompat
import java.net.MalformedURLException
import java.net.URL

object LinkHandler {

    fun parseLinkInfo(input: String): Pair<String, String>? {
        // parse input string into a pair of (url, text)
        val pattern = "".toRegex()
        // Only the first match is used; group 1 becomes the url and group 2 the text, so the
        // pattern needs at least two capture groups.
        val matchResult = pattern.find(input)
        return if (matchResult != null) {
            val url = matchResult.groupValues[1]
            val text = matchResult.groupValues[2]
            Pair(url, text)
        } else {
            null
        }
    }

    @JvmStatic
    fun isWebUrl(url: URL): Boolean {
        // The protocol must match exactly, but the host only has to contain the given value.
        return url.protocol == "" && url.host.contains("")
    }

    @JvmStatic
    fun isWebUri(uri: Uri): Boolean {
        // A null host makes the comparison with true fail, so the result is false.
        return uri.scheme == "" && uri.host?.contains("") == true
    }

    // Splits the text into plain parts and link parts, keeping their order.
    fun parseLinks(formattedLinkText: String): List<String> {
        val linkPattern = "".toRegex()
        val result = mutableListOf<String>()
        var startIndex = 0
        for (matchResult in linkPattern.findAll(formattedLinkText)) {
            // Text between the previous match and this one is added only when it is non-empty.
            if (matchResult.range.first > startIndex) {
                result.add(formattedLinkText.substring(startIndex, matchResult.range.first))
            }
            result.add(matchResult.value)
            // range.last is inclusive, so the next plain segment starts one index past it.
            startIndex = matchResult.range.last + 1
        }
        // Empty input still yields a one-element list holding the empty string, so callers always
        // get at least one part.
        if (startIndex < formattedLinkText.length || formattedLinkText.isEmpty()) {
            result.add(formattedLinkText.substring(startIndex))
        }
        return result
    }

    fun isLinkText(formattedLinkText: String): Boolean {
        // The lambda passed to hasWebLink acts as a predicate, so every link in the input must be
        // a web URL.
        return hasWebLink(formattedLinkText) { isWebUrl(it) }
    }

    fun linkifyText(textView: TextView, input: String, callback: ((Boolean, CharSequence) -> Unit)? = null) {
        if (isLinkText(input)) {
            val spannable = HtmlCompat.fromHtml(input.replace("", ""), HtmlCompat.FROM_HTML_MODE_LEGACY)
            textView.text = spannable
            textView.movementMethod = LinkMovementMethod.getInstance()
            // The callback gets true with the spanned result here, or false with the raw input in
            // the else branch.
            callback?.invoke(true, spannable)
        } else {
            textView.text = input
            callback?.invoke(false, input)
        }
    }

    fun linkifyHtml(textView: TextView, input: String, onLinkClick: () -> Unit) {
        val html = input.replace("", "")
        val spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The link check runs on the already-replaced html, which is the same text that was parsed
        // into spanned.
        if (isLinkText(html)) {
            // The URL argument is ignored, so every link click runs the same onLinkClick.
            textView.text = spanned.handleUrlClicks { _ -> onLinkClick() }
            textView.movementMethod = LinkMovementMethod.getInstance()
        } else {
            textView.text = spanned
        }
    }

    // True only when the HTML has links and every one of them passes the check.
    fun hasWebLink(html: String, onLinkClick: (URL) -> Boolean): Boolean {
        val spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // A null span array becomes an empty list, and the method then returns false.
        val linkSpans = spanned.getSpans(0, spanned.length, URLSpan::class.java)?.toList() ?: emptyList()
        return linkSpans.isNotEmpty() && linkSpans.all {
            try {
                // A malformed href makes the URL constructor throw, and that link counts as
                // failing the check.
                val url = URL(it.url)
                onLinkClick(url)
            } catch (_: MalformedURLException) {
                false
            }
        }
    }

    @Composable
    fun linkAnnotatedString(
        text: String,
        linkStyle: SpanStyle = LocalLinkSpanStyle.current,
        onLinkClick: (String) -> Unit = {},
    ): AnnotatedString {
        val uriHandler = LocalUriHandler.current
        return buildAnnotatedString {
            for (part in parseLinks(text)) {
                // A part that has no match is appended as plain text.
                val linkInfo = parseLinkInfo(part)
                if (linkInfo == null) {
                    append(part)
                    continue
                }
                val link = LinkAnnotation.Url(
                    linkInfo.first,
                    TextLinkStyles(linkStyle),
                    LinkInteractionListener { annotation ->
                        val url = (annotation as LinkAnnotation.Url).url
                        // Clicks on non-web URIs do nothing: neither onLinkClick nor openUri runs.
                        if (isWebUri(Uri.parse(url))) {
                            onLinkClick(url)
                            uriHandler.openUri(url)
                        }
                    }
                )
                withLink(link) {
                    // The visible label is the text group, while the url is kept only in the
                    // annotation.
                    append(linkInfo.second)
                }
            }
        }
    }

}
