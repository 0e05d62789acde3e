/*
 * Entry points that build MediaParameters either from raw text with a style, density and font
 * resolver, or from precomputed SizedElement intrinsics. Text-based builders forward to
 * createParagraphFromText, and intrinsics-based ones forward to createParagraphFromIntrinsics. The
 * one exception is createParagraphWithResolverDefaults, which forwards to
 * createParagraphDeprecatedResolver. The deprecated variants adapt older inputs before forwarding.
 * A Boolean ellipsis becomes DecodeMode.MODE_1 when true and MODE_2 when false. A Float width
 * becomes constraints with maxWidth rounded up through ceilToInt. Argument order differs between
 * the public signatures and the forwarded calls, so each call reorders parameters by position.
 */
package app.ui

import kotlin.ReplaceWith
import kotlin.math.ceil

/**
 * The largest Int, used as the default maxLines by every builder in this file.
 */
internal const val DEFAULT_MAX_LINES = Int.MAX_VALUE

/**
 * The public parameters put constraints, density and resolver before the span lists. The call
 * below moves constraints after overflow, matching the positional order of
 * createParagraphFromText.
 */
fun createParagraphWithLines(
    text: String,
    style: LineBreaker,
    constraints: Long,
    density: Density,
    fontFamilyResolver: AnimationScope,
    spanStyles: List<DataBox<LinkSource>> = emptyList(),
    placeholders: List<DataBox<RangeKey>> = emptyList(),
    maxLines: Int = DEFAULT_MAX_LINES,
    overflow: Int = DecodeMode.MODE_2
): MediaParameters {
    return createParagraphFromText(
        text,
        style,
        spanStyles,
        placeholders,
        maxLines,
        overflow,
        constraints,
        density,
        fontFamilyResolver
    )
}

@Deprecated(
    message = "Font.ResourceLoader is deprecated, instead pass FontFamily.Resolver",
    replaceWith = ReplaceWith("Paragraph(text, style, spanStyles, placeholders, maxLines, ellipsis, width, density, fontFamilyResolver)")
)
/**
 * Does not convert ellipsis or width. Both go unchanged, with a StatusCode2 resolver, to
 * createParagraphDeprecatedResolver.
 */
fun createParagraphWithResolverDefaults(
    text: String,
    style: LineBreaker,
    spanStyles: List<DataBox<LinkSource>> = emptyList(),
    placeholders: List<DataBox<RangeKey>> = emptyList(),
    maxLines: Int = DEFAULT_MAX_LINES,
    ellipsis: Boolean = false,
    width: Float,
    density: Density,
    fontFamilyResolver: StatusCode2
): MediaParameters {
    return createParagraphDeprecatedResolver(
        text,
        style,
        spanStyles,
        placeholders,
        maxLines,
        ellipsis,
        width,
        density,
        fontFamilyResolver
    )
}

@Deprecated(
    message = "Paragraph that takes `ellipsis: Boolean` is deprecated, pass TextOverflow instead.",
    level = DeprecationLevel.WARNING
)
/**
 * Same routing as createParagraphWithLines. The only difference is that the overflow mode comes
 * from the ellipsis flag: true gives MODE_1 and false or omitted gives MODE_2.
 */
fun createParagraphWithEllipsis(
    text: String,
    style: LineBreaker,
    constraints: Long,
    density: Density,
    fontFamilyResolver: AnimationScope,
    spanStyles: List<DataBox<LinkSource>> = emptyList(),
    placeholders: List<DataBox<RangeKey>> = emptyList(),
    maxLines: Int = DEFAULT_MAX_LINES,
    ellipsis: Boolean = false
): MediaParameters {
    return createParagraphFromText(
        text,
        style,
        spanStyles,
        placeholders,
        maxLines,
        if (ellipsis) DecodeMode.MODE_1 else DecodeMode.MODE_2,
        constraints,
        density,
        fontFamilyResolver
    )
}

@Deprecated(
    message = "Paragraph that takes ellipsis: Boolean is deprecated, pass TextOverflow instead.",
    level = DeprecationLevel.WARNING,
    replaceWith = ReplaceWith("Paragraph(paragraphIntrinsics, constraints, maxLines, if (ellipsis) TextOverflow.Ellipsis else TextOverflow.Clip")
)
/**
 * Intrinsics are already measured, so only the line limit, the overflow mode derived from ellipsis
 * and the constraints are forwarded.
 */
fun createParagraphWithEllipsisFlag(
    paragraphIntrinsics: SizedElement,
    constraints: Long,
    maxLines: Int = DEFAULT_MAX_LINES,
    ellipsis: Boolean = false
): MediaParameters {
    return createParagraphFromIntrinsics(
        paragraphIntrinsics,
        maxLines,
        if (ellipsis) DecodeMode.MODE_1 else DecodeMode.MODE_2,
        constraints
    )
}

/**
 * Current intrinsics-based builder. It swaps constraints to the last position and passes overflow
 * through with MODE_2 as the default.
 */
fun createParagraph(
    paragraphIntrinsics: SizedElement,
    constraints: Long,
    maxLines: Int = DEFAULT_MAX_LINES,
    overflow: Int = DecodeMode.MODE_2
): MediaParameters {
    return createParagraphFromIntrinsics(paragraphIntrinsics, maxLines, overflow, constraints)
}

/**
 * Rounds up before truncating, so 120.3 becomes 121 and -0.5 becomes 0. By Kotlin's Float.toInt,
 * NaN becomes 0 and values beyond the Int range saturate at its bounds.
 */
fun ceilToInt(value: Float): Int = ceil(value).toInt()

@Deprecated(
    message = "Paragraph that takes maximum allowed width is deprecated, pass constraints instead.",
    replaceWith = ReplaceWith(
        "Paragraph(paragraphIntrinsics, Constraints(maxWidth = ceil(width).toInt()), maxLines, ellipsis)",
        "kotlin.math.ceil",
        "androidx.compose.ui.unit.Constraints"
    )
)
/**
 * A width of 99.2 becomes constraints with maxWidth 100. Rounding up keeps the text from being
 * measured narrower than the given width.
 */
fun createParagraphWithLinesAndWidth(
    paragraphIntrinsics: SizedElement,
    maxLines: Int = DEFAULT_MAX_LINES,
    ellipsis: Boolean = false,
    width: Float
): MediaParameters {
    return createParagraphFromIntrinsics(
        paragraphIntrinsics,
        maxLines,
        if (ellipsis) DecodeMode.MODE_1 else DecodeMode.MODE_2,
        ConstraintUtils.constraints(maxWidth = ceilToInt(width))
    )
}

@Deprecated(
    message = "Paragraph that takes maximum allowed width is deprecated, pass constraints instead.",
    replaceWith = ReplaceWith(
        "Paragraph(text, style, Constraints(maxWidth = ceil(width).toInt()), density, fontFamilyResolver, spanStyles, placeholders, maxLines, ellipsis)",
        "kotlin.math.ceil",
        "androidx.compose.ui.unit.Constraints"
    )
)
/**
 * Combines both adaptations: the width goes through ceilToInt into constraints, and ellipsis picks
 * MODE_1 or MODE_2, before the text-based builder is called.
 */
fun createParagraphWithWidth(
    text: String,
    style: LineBreaker,
    width: Float,
    density: Density,
    fontFamilyResolver: AnimationScope,
    spanStyles: List<DataBox<LinkSource>> = emptyList(),
    placeholders: List<DataBox<RangeKey>> = emptyList(),
    maxLines: Int = DEFAULT_MAX_LINES,
    ellipsis: Boolean = false
): MediaParameters {
    return createParagraphFromText(
        text,
        style,
        spanStyles,
        placeholders,
        maxLines,
        if (ellipsis) DecodeMode.MODE_1 else DecodeMode.MODE_2,
        ConstraintUtils.constraints(maxWidth = ceilToInt(width)),
        density,
        fontFamilyResolver
    )
}
