/*
 * Builds a modifier that bounds its height by a range of text lines. It measures the pixel height
 * of one and of two lines of sample text under the resolved style and font, and takes their
 * difference as the height of each extra line. It converts minLines and maxLines into dp bounds
 * for LineBreaker.place. Each measured value is cached in the composer and recomputed only when
 * its inputs change.
 */
package app.ui

class LayoutMeasurer2(
    val minLines: Int,
    val maxLines: Int,
    val textFormatter: FormatConfig,
) : Function3<Any, Any, Any, Any> {

    /**
     * The arguments are taken in the order modifier, composer, changed flags; any other types make
     * the casts throw.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        return measure(p1 as Modifier3, p2 as Composer, (p3 as Number).toInt())
    }

    fun measure(
        modifier: Modifier3,
        composer: Composer,
        changed: Int
    ): Modifier3 {

        val context = ""

        // Tracing starts only when startGroup returns true; both return paths stop it under the
        // same isTraced check and then end the replaceable group.
        if (ComposerHelpers.startGroup(408240218, composer, composer, context)) {
            Tracer.start(408240218, changed, -1, "")
        }

        // This runs before the fast path, so the bounds are checked even when nothing is measured.
        LayoutUtils.checkLines(minLines, maxLines)

        // With the default range of one to unlimited lines there is nothing to constrain, so the
        // plain companion modifier is returned without reading any locals or remembered values.
        if (minLines == 1 && maxLines == Int.MAX_VALUE){
            val result = Modifier3.Companion
            if (Tracer.isTraced()){
                Tracer.stop()
            }
            composer.endReplaceableGroup()
            return result
        } else {
            val text = ""
            val density = ComposerHelpers.consumeDensity(2023513938, composer, composer, text) as Density
            val resolverLocal = FontLocals.resolverLocal()
            Tracer.markerStart(composer, 2023513938, text)
            val consumed = composer.consume(resolverLocal)
            Tracer.markerEnd(composer)
            val fontResolver = consumed as FontResolver
            val layoutDirection =
                ComposerHelpers.consumeLayoutDirection(2023513938, composer, composer, text) as LayoutDirection
            val marker = ""

            Tracer.markerStart(composer, -1954445377, marker)
            // Boolean or does not short-circuit, so every changed call runs on each pass; the
            // style is resolved again when the formatter or layout direction changed or nothing
            // was stored yet.
            val styleChanged = composer.changed(textFormatter) or composer.changed(layoutDirection)
            val style = textFormatter
            var resolvedStyle = composer.rememberedValue()
            if (styleChanged || resolvedStyle === Composer.Companion.empty) {
                resolvedStyle = TextStyles.resolveDefaults(style, layoutDirection)
                composer.updateRememberedValue(resolvedStyle)
            }
            val mergedStyle = resolvedStyle as FormatConfig
            Tracer.markerEnd(composer)

            Tracer.markerStart(composer, -1954441221, marker)
            val fontChanged = composer.changed(fontResolver) or composer.changed(mergedStyle)
            var fontState = composer.rememberedValue()
            if (fontChanged || fontState === Composer.Companion.empty) {
                // A missing weight, style or synthesis falls back to FontWeight.Normal,
                // IndexFilter.default or FontSynthesis.all before the font is resolved.
                val fontFamily = mergedStyle.fontFamily
                val fontWeight = mergedStyle.fontWeight ?: FontWeight.Normal
                val keyword = mergedStyle.fontStyle
                val value = keyword?.index ?: IndexFilter.default
                val synthesis = mergedStyle.fontSynthesis
                fontState = fontResolver.resolve(
                    fontFamily,
                    fontWeight,
                    value,
                    synthesis?.flags ?: FontSynthesis.all
                )
                composer.updateRememberedValue(fontState)
            }
            val typefaceState = fontState as ValueState<*>
            Tracer.markerEnd(composer)

            // Height of a single line of sample text
            val typeface = typefaceState.value
            Tracer.markerStart(composer, -1954427976, marker)
            val inputsChanged = composer.changed(density) or composer.changed(fontResolver) or
                composer.changed(textFormatter) or composer.changed(layoutDirection)
            // The one-line height is recomputed when the typeface value or any measuring input
            // changes.
            val oneLineChanged = composer.changed(typeface) or inputsChanged
            var oneLine = composer.rememberedValue()
            if (oneLineChanged || oneLine === Composer.Companion.empty) {
                // the lower 32 bits of the packed size hold the height
                oneLine = (TextSizing.measureDefault(
                    mergedStyle, density, fontResolver, TextSizing.sampleText(), 1
                ) and 0xffffffffL).toInt()
                composer.updateRememberedValue(oneLine)
            }
            val oneLineHeight = (oneLine as Number).toInt()
            Tracer.markerEnd(composer)

            // Height of two lines of sample text
            val typefaceAgain = typefaceState.value
            Tracer.markerStart(composer, -1954412642, marker)
            val sharedChanged = composer.changed(density) or composer.changed(fontResolver) or
                composer.changed(textFormatter)
            val twoLinesChanged = composer.changed(layoutDirection) or sharedChanged or
                composer.changed(typefaceAgain)
            var twoLines = composer.rememberedValue()
            if (twoLinesChanged || twoLines === Composer.Companion.empty) {
                // Two sample lines joined by a newline are measured with a two-line limit, and the
                // height is taken from the same lower 32 bits.
                twoLines = (TextSizing.measureDefault(
                    mergedStyle, density, fontResolver,
                    TextSizing.sampleText() + "\n" + TextSizing.sampleText(), 2
                ) and 0xffffffffL).toInt()
                composer.updateRememberedValue(twoLines)
            }
            val twoLinesHeight = (twoLines as Number).toInt()
            Tracer.markerEnd(composer)

            // With 20 px for one line and 46 px for two, lineHeight is 26.
            val lineHeight = twoLinesHeight - oneLineHeight
            // Each bound is (lines - 1) * lineHeight + oneLineHeight; for example, minLines 3
            // gives 2 * 26 + 20 = 72 px, and a default bound stays null.
            val width = if (minLines == 1) null else (minLines - 1) * lineHeight + oneLineHeight
            val height = if (maxLines == Int.MAX_VALUE) null else (maxLines - 1) * lineHeight + oneLineHeight

            // Null bounds become InsetsTypeFlags.Companion.unspecified; the others are converted
            // from px to dp with the consumed density.
            val result = LineBreaker.place(
                Modifier3.Companion,
                width?.let { density.toDp(it) } ?: InsetsTypeFlags.Companion.unspecified,
                height?.let { density.toDp(it) } ?: InsetsTypeFlags.Companion.unspecified
            )
            if (Tracer.isTraced()){
                Tracer.stop()
            }
            composer.endReplaceableGroup()
            return result
        }
    }
}
