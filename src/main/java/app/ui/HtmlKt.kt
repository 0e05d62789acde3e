/*
 * Extension shortcuts that pass HTML conversion in both directions to HtmlParser, with flags
 * defaulting to 0 and the image getter and tag handler to null.
 */
package app.ui

import android.text.Html
import android.text.Spanned

fun Spanned.toHtml(option: Int = 0): String = HtmlParser.toHtml(this, option)

fun String.fromHtml(
    flags: Int = 0,
    imageGetter: Html.ImageGetter? = null,
    tagHandler: Html.TagHandler? = null,
): Spanned = HtmlParser.fromHtml(this, flags, imageGetter, tagHandler)
