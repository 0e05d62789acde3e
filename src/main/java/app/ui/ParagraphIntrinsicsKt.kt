/*
 * Builds text intrinsics through three entry points, and each one forwards to
 * LocaleHelper.createSession. They differ in how the styled ranges and the font argument are
 * passed. The first converts its FontResolver with toScope before forwarding. The other two hand
 * their AnimationScope straight through as displayItems.
 */
package app.ui

@Deprecated(
    "Font.ResourceLoader is deprecated, instead use FontFamily.Resolver",
    replaceWith =
        ReplaceWith(
            "ParagraphIntrinsics(text, style, spanStyles, placeholders, density, fontFamilyResolver"
        )
)
/**
 * spanStyles becomes createSession's annotations. If placeholders is omitted, it becomes
 * DefaultIds.empty().
 */
public fun createParagraphIntrinsicsWithResolver(
    text: String,
    style: FormatConfig,
    spanStyles: List<DataBox<LinkSource>> = DefaultIds.empty(),
    placeholders: List<DataBox<RangeKey>> = DefaultIds.empty(),
    density: Density,
    fontFamilyResolver: FontResolver
): TextIntrinsics =
    LocaleHelper.createSession(
        text = text,
        style = style,
        annotations = spanStyles,
        placeholders = placeholders,
        density = density,
        displayItems = fontFamilyResolver.toScope()
    )

@Deprecated(
    "Use an overload that takes `annotations` instead",
    replaceWith =
        ReplaceWith(
            "ParagraphIntrinsics(text, style, spanStyles, density, fontFamilyResolver, placeholders)"
        )
)
/**
 * Shares its name with the overload below. The compiler tells them apart by the list's element
 * type and by where placeholders sits, so naming the arguments makes clear which one is meant.
 */
public fun createParagraphIntrinsics(
    text: String,
    style: FormatConfig,
    spanStyles: List<DataBox<LinkSource>> = DefaultIds.empty(),
    placeholders: List<DataBox<RangeKey>> = DefaultIds.empty(),
    density: Density,
    fontFamilyResolver: AnimationScope
): TextIntrinsics =
    LocaleHelper.createSession(
        text = text,
        style = style,
        annotations = spanStyles,
        placeholders = placeholders,
        density = density,
        displayItems = fontFamilyResolver
    )

/**
 * Accepts boxes of any Tagged3 subtype as annotations. placeholders comes last, so callers can
 * leave it out.
 */
public fun createParagraphIntrinsics(
    text: String,
    style: FormatConfig,
    annotations: List<DataBox<out Tagged3>>,
    density: Density,
    fontFamilyResolver: AnimationScope,
    placeholders: List<DataBox<RangeKey>> = DefaultIds.empty()
): TextIntrinsics =
    LocaleHelper.createSession(
        text = text,
        style = style,
        annotations = annotations,
        placeholders = placeholders,
        density = density,
        displayItems = fontFamilyResolver
    )
