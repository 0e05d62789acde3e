/*
 * Turns a String into display text. It first optionally runs the text through InputService
 * conversion and returns early when nothing calls for styling. Otherwise it makes the text
 * Spannable and applies span steps in a fixed order: underline removal, text style or border,
 * strike, fonts, tagged spans, then line-break ranges.
 */
package app.ui

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString

/**
 * One instance is shared by every call.
 */
private val NO_UNDERLINE_STYLE = NoUnderlineStyle()

public fun buildText(
    text: String,
    size: Float,
    format: FormatConfig,
    spans: List<DataBox<out TaggedResult>>,
    ranges: List<DataBox<RangeKey>>,
    density: Density,
    fontResolver: QuadFunction<in LocalDensity, in ComparableValue, in FontStyle, in InsetsTypeFlags, out Typeface>,
    useSpans: Boolean,
): CharSequence {
    val base =
        if (useSpans && InputService.isEnabled()) {
            // A missing pair or module gives a null direction, so enabled becomes 0.
            val style = format.getPair()?.getModule()
            val direction = style?.getValue()
            val enabled = if (direction == ConfigDefaults.Compact) 1 else 0
            // The whole text is converted with a MAX_VALUE limit; a null result throws through !!.
            InputService.get().convert(
                text,
                0,
                text.length,
                Integer.MAX_VALUE,
                enabled,
            )!!
        } else {
            text
        }

    // Styling is needed if any spans or ranges exist, alpha differs from Constants.DefaultFlags,
    // or the weight is nonzero.
    val hasBase = spans.isNotEmpty() || ranges.isNotEmpty() || format.getAlpha() != Constants.DefaultFlags || TextUtilsKt2.getWeight(format.getWeightValue()) != 0L
    if (!hasBase) return base

    val valueSb =
        if (base is Spannable) {
            base
        } else {
            SpannableString(base)
        }

    if (format.getDecoration() == MediaCodecInfo2.Inside.getFlag()) {
        CharCodec.applyNoUnderline(valueSb, NO_UNDERLINE_STYLE, 0, text.length)
    }
    // Plain text style is used only when decoration is enabled and there is no border; otherwise a
    // border is applied, falling back to DEFAULT_BORDER.
    if (hasTextDecoration(format) && format.getBorder() == null) {
        CharCodec.applyTextStyle(valueSb, format.getWeightValue(), size, density)
    } else {
        CharCodec.applyBorder(valueSb, format.getWeightValue(), size, density, format.getBorder() ?: BorderSpec.DEFAULT_BORDER)
    }
    CharCodec.applyStrike(valueSb, format.getAlpha(), size, density)
    CharCodec.applyFonts(valueSb, format, spans, density, fontResolver)
    CharCodec.applyRanges(valueSb, spans, size, density, format.getAlpha())
    LineBreaker.applyRanges(valueSb, ranges, density)
    return valueSb
}

internal fun hasTextDecoration(format: FormatConfig): Boolean {
    val accessory = format.getPair()
    // A null pair or module yields false.
    return accessory?.getModule()?.isEnabled() ?: false
}
