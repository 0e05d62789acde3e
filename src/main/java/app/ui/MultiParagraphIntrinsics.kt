/*
 * Splits styled text into paragraph ranges and builds text intrinsics for each range. Every range
 * gets its merged style, the placeholders inside it, and the shared density and font resolver. The
 * list is built during construction, while width and height are each computed on first read by
 * helpers given this instance.
 */
package app.ui

import kotlin.Deprecated
import kotlin.ReplaceWith

/**
 * The result of multi paragraph intrinsics calculation.
 */
class MultiParagraphIntrinsics(
    val annotatedString: StyledText,
    style: FormatConfig,
    placeholders: List<DataBox<RangeKey>>,
    density: DensityInfo,
    fontFamilyResolver: FontResolver
) : TextIntrinsics {
    @Deprecated(
        message = "Font.ResourceLoader is deprecated, call with fontFamilyResolver",
        replaceWith = ReplaceWith(
            expression = "MultiParagraphIntrinsics(annotatedString, style, placeholders, density, fontFamilyResolver)"
        )
    )
    /**
     * Turns a FontLoader into a resolver through Defaults.resolve, then delegates to the primary
     * constructor.
     */
    constructor(
        annotatedString: StyledText,
        style: FormatConfig,
        placeholders: List<DataBox<RangeKey>>,
        density: DensityInfo,
        resourceLoader: FontLoader
    ) : this(
        annotatedString = annotatedString,
        style = style,
        placeholders = placeholders,
        density = density,
        fontFamilyResolver = Defaults.resolve(resourceLoader)
    )

    /**
     * A list of Placeholders added to this paragraph.
     */
    val placeholders: List<DataBox<RangeKey>> = placeholders

    /**
     * The helper receives this before paragraphInfos is assigned. Because it runs only on the
     * first read of height, a read made after construction sees the finished list.
     */
    private val minIntrinsicWidth: Lazy<Float> = LazyFactory.create(
        mode = LazyMode.Default,
        initializer = MaxWeightFinder(this)
    )

    /**
     * Backed by the MaxWeightFinder result.
     */
    override val height: Float
        get() = minIntrinsicWidth.value

    private val maxIntrinsicWidth: Lazy<Float> = LazyFactory.create(
        mode = LazyMode.Default,
        initializer = MaxValueProvider(this)
    )

    /**
     * Backed by the MaxValueProvider result.
     */
    override val width: Float
        get() = maxIntrinsicWidth.value

    /**
     * The paragraph information per paragraph.
     */
    private val paragraphInfos: MutableList<ParagraphEntry> = run {
        val paragraphStyle = style.toDimensions()
        // Each entry gives the start, end and style of one paragraph range, and infos is presized
        // to their count.
        val spanStyles = SizedElement.find(
            annotatedString,
            paragraphStyle
        )
        val infos = ArrayList<ParagraphEntry>(spanStyles.size)
        val size = spanStyles.size
        for (i in 0..<size) {
            val spanStyle = spanStyles[i]
            val paragraphStr = SizedElement.range(
                annotatedString,
                spanStyle.start(),
                spanStyle.end()
            )

            // The range's own span style wins unless it equals the unset value.
            val resolvedStyle = this@MultiParagraphIntrinsics.merge(
                style = spanStyle.style(),
                other = paragraphStyle
            )
            // Placeholders are narrowed to the range from start to end, and null spans become an
            // empty list.
            infos.add(
                ParagraphEntry(
                    intrinsics = IntrinsicsFactory.create(
                        text = paragraphStr.text(),
                        style = style.resolve(
                            resolvedStyle
                        ),
                        annotations = paragraphStr.spans() ?: EmptyGroups.empty(),
                        density = density,
                        fontFamilyResolver = fontFamilyResolver,
                        placeholders = PlaceholderRanges.forRange(
                            placeholders,
                            spanStyle.start(),
                            spanStyle.end()
                        )
                    ),
                    startIndex = spanStyle.start(),
                    endIndex = spanStyle.end()
                )
            )
        }
        infos
    }

    /**
     * Returns style unchanged if its spanStyle is set; otherwise returns a copy that takes other's
     * spanStyle.
     */
    private fun merge(style: Dimensions, other: Dimensions): Dimensions {
        if (!LayoutMode.isEqual(style.spanStyle(), LayoutMode.MODE_FIFTH.unsetValue())) {
            return style
        }
        return style.copy(spanStyle = other.spanStyle())
    }

    /**
     * Returns the same list instance built at construction, in range order.
     */
    fun getParagraphInfos(): List<ParagraphEntry> {
        return paragraphInfos
    }

    /**
     * Stops at the first paragraph that reports something visible. An empty list gives false.
     */
    override fun hasAnyHostVisible(): Boolean {
        var i = 0
        val size = paragraphInfos.size
        while (i < size) {
            if (this.paragraphInfos[i].intrinsics().hasVisible()) {
                return true
            }
            i++
        }
        return false
    }
}
