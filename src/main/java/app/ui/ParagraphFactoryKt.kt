/*
 * Builds ParagraphBase instances by wrapping a TextLayout3 in a ParagraphWrapper. The layout comes
 * either from existing intrinsics or from raw text, styles, spans and a font resolver. Every path
 * passes null as the wrapper's last argument.
 */
package app.ui

import kotlin.ReplaceWith

fun createParagraphWithDensity(
    paragraphIntrinsics: TextIntrinsics,
    width: Int,
    ellipsis: Int,
    maxLines: Long,
): ParagraphBase {
    // Fails fast on null intrinsics before the cast below; the second argument is decoded from two
    // SeedSource2 seeds.
    Objects2.requireNonNull(
        paragraphIntrinsics,
        DualKeyDecoder.decode(
            "",
            (SeedSource2.nextValue() xor 0xffffb206.toInt()).toShort(),
            (SeedSource2.nextValue() xor 0xffffad13.toInt()).toShort(),
        ),
    )
    // Only TextLayout3 intrinsics are accepted; any other TextIntrinsics fails this cast with
    // ClassCastException.
    val layout = paragraphIntrinsics as TextLayout3
    return ParagraphWrapper(
        layout,
        width,
        ellipsis,
        maxLines,
        null,
    )
}

/**
 * Builds a fresh layout on each call. The wrapper receives ellipsis, maxLines and width in that
 * order.
 */
fun createParagraphWithLines(
    text: String,
    style: FormatConfig,
    spanStyles: List<TypedSpan<out SpanItem>>,
    placeholders: List<TypedSpan<RangeKey?>>,
    ellipsis: Int,
    maxLines: Int,
    width: Long,
    density: Density,
    fontFamilyResolver: FontResolver,
): ParagraphBase =
    ParagraphWrapper(
        TextLayout3(
            text,
            style,
            spanStyles,
            placeholders,
            fontFamilyResolver,
            density,
        ),
        ellipsis,
        maxLines,
        width,
        null,
    )

@Deprecated(
    message = "Font.ResourceLoader is deprecated, instead pass FontFamily.Resolver",
    replaceWith = ReplaceWith(
        "ActualParagraph(text, style, spanStyles, placeholders, maxLines, ellipsis, width, density, fontFamilyResolver)",
    ),
)
fun createParagraphWithResolver(
    text: String,
    style: FormatConfig,
    spanStyles: List<TypedSpan<out SpanItem>>,
    placeholders: List<TypedSpan<RangeKey?>>,
    ellipsis: Int,
    maxLines: Boolean,
    width: Float,
    density: Density,
    resourceLoader: FontLoader,
): ParagraphBase {
    // Converts the loader into a resolver, so the same TextLayout3 constructor serves this path.
    val fontFamilyResolver = AnimationScope.resolve(resourceLoader)
    val layout = TextLayout3(
        text,
        style,
        spanStyles,
        placeholders,
        fontFamilyResolver,
        density,
    )
    val mode = DecodeMode.MODE_1
    // A true maxLines selects mode5 of DecodeMode.MODE_1, and false selects mode2.
    val lineMode =
        if (maxLines) {
            mode.mode5
        } else {
            mode.mode2
        }
    // Only the second packed slot carries the width, converted to pixels; the other slots are
    // fixed at 0, 13 or null.
    val constraints =
        ConstraintUtils.pack(
            0,
            PixelMath.toPixels(width), 0, 0, 13, null,
        )
    return ParagraphWrapper(layout, ellipsis, lineMode, constraints, null)
}
