/*
 * Converts Android text spans into tagged style ranges, and builds input-method ExtractedText and
 * clip content from app text types. extractSpans walks every span in the text, maps each one
 * through fromSpan and its style and typeface helpers, and records where it starts and ends. Spans
 * that map to nothing are dropped. Font family names are matched against the four app font
 * constants first, then looked up as platform typefaces.
 */
package app.ui

import android.content.ClipData
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import android.view.inputmethod.ExtractedText

const val ENABLED = false
const val KEY_PRIMARY = ""
const val KEY_SECONDARY = ""
const val KEY_TERTIARY = ""

/**
 * Returns null, not an empty list, when no span maps; the list is created only on the first match.
 */
fun extractSpans(spanned: Spanned): List<TaggedResult<Tagged2>>? {
    var result: MutableList<TaggedResult<Tagged2>>? = null
    // Asking for Any returns spans of every type over 0 until length, so fromSpan does the
    // filtering.
    val spans = spanned.getSpans(0, spanned.length, Any::class.java)
    for (span in spans) {
        val tagged = span.fromSpan()
        if (tagged != null) {
            if (result == null) result = mutableListOf<TaggedResult<Tagged2>>()
            val tag = TaggedResult<Tagged2>(
                tag = tagged,
                start = spanned.getSpanStart(span),
                end = spanned.getSpanEnd(span),
            )
            result.add(tag)
        }
    }

    return result
}

/**
 * Only these six span types map to a style, and a StyleSpan with an unhandled style still gives
 * null.
 */
fun Any.fromSpan(): Tagged2? = when (this) {
    is StyleSpan -> fromStyleSpan()
    is TypefaceSpan -> fromTypefaceSpan()
    is StrikethroughSpan -> LinkSource(textDecoration = MarkerStyle9.Strikethrough)
    is UnderlineSpan -> LinkSource(textDecoration = MarkerStyle9.Underline)
    is ForegroundColorSpan -> LinkSource(color = colorOf(this.foregroundColor))
    is BackgroundColorSpan -> LinkSource(background = colorOf(this.backgroundColor))
    else -> null
}

/**
 * Bold and italic set separate fields, so BOLD_ITALIC sets both, while NORMAL falls to null.
 */
fun StyleSpan.fromStyleSpan(): LinkSource? = when (this.style) {
    Typeface.BOLD -> {
        LinkSource(
            fontWeight = FontWeight.UNSPECIFIED.extraBoldAlias,
        )
    }

    Typeface.ITALIC -> {
        LinkSource(fontStyle = Normal.end)
    }

    Typeface.BOLD_ITALIC -> LinkSource(
        fontWeight = FontWeight.UNSPECIFIED.extraBoldAlias,
        fontStyle = Normal.end,
    )

    else -> null
}

/**
 * A family equal to a constant's name reuses that constant; other names go through fontFamilyOf
 * and may give null.
 */
fun TypefaceSpan.fromTypefaceSpan(): LinkSource = LinkSource(
    fontFamily = when (this.family) {
        AppConstants.primary.name -> AppConstants.primary
        AppConstants.secondary.name -> AppConstants.secondary
        AppConstants.tertiary.name -> AppConstants.tertiary
        AppConstants.quaternary.name -> AppConstants.quaternary
        else -> fontFamilyOf(family)
    },
)

// Returns null when the name resolves to the platform's default typeface.
fun fontFamilyOf(name: String?): AppConstants? {
    if (!name.isNullOrEmpty()) {
        var tf: Typeface? = Typeface.create(name, Typeface.NORMAL)
        // Typeface.create falls back to the default for an unknown name, so a default result
        // counts as no match.
        if (tf == Typeface.DEFAULT || tf == Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)) {
            tf = null
        }
        if (tf != null) {
            return ComposeFont.from(tf)
        }
    }
    return null
}

inline fun noOp() {}

fun AnnotatedText.toExtractedText(): ExtractedText = ExtractedText().also {
    val length = this.length
    it.text = this
    it.startOffset = 0
    it.partialEndOffset = length
    // A partialStartOffset of -1 reports the whole text as changed rather than a partial range.
    it.partialStartOffset = -1
    it.selectionStart = this.selection.start
    it.selectionEnd = this.selection.end
    // Text with no newline, including empty text, is flagged single-line.
    it.flags = if (!this.contains('\n')) {
        ExtractedText.FLAG_SINGLE_LINE
    } else {
        0
    }
}

fun extractedTextOf(text: AnnotatedText): ExtractedText = text.toExtractedText()

/**
 * The uri is wrapped in a ClipData under label, and a null extraLastFlag becomes an empty Bundle.
 */
fun ClipDataWrapper.toTextSpan(extraLastFlag: Bundle?): TextSpan = TextSpan(
    clipData = ClipData(label, ClipData.Item(uri)).toClipContent(),
    text = label.toClipDescriptor(),
    iconMode = StatusIcon.CENTER.fromInt(),
    extra = UriWithExtras(
        extra = extra,
        flags = extraLastFlag ?: Bundle.EMPTY,
    ),
)
