/*
 * Measure callback that turns a packed constraints value into row ends and row sizes. It rejects
 * an unbounded maximum width through StateChecks.fail. It then subtracts the rounded spacing from
 * the maximum and asks RowTransform for row end positions, using the rounded fallback height.
 * Last, LineBreakParams fills a sizes array of the same length.
 */
package app.ui

class LineBreakAction(
    val spacing: Density2,
    val rows: RowTransform,
    val params: LineBreakParams
) : BinaryFunction2<PixelDensity, SpacingUtils, IntPair3> {
    override fun invoke(density: PixelDensity, constraints: SpacingUtils): IntPair3 =
        measure(density, constraints.unbox())

    fun measure(density: PixelDensity, constraints: Long): IntPair3 {
        if (SpacingUtils.extractMax(constraints) == Int.MAX_VALUE) {
            // An unbounded maximum width is reported with a decoded message
            val seed = (MeasureSeed.value() xor 0x1940).toShort()
            val offset = (MeasureSeed.value() xor 0x674).toShort()
            val codes = IntArray("".length)
            val reader = GlyphReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                codes[count] = codec.encode(codec.decode(codePoint) - (seed + count) + offset)
                count++
            }
            StateChecks.fail(String(codes, 0, count))
        }
        // Spacing plus scale is rounded once to whole pixels. For example, a maximum of 300 and a
        // spacingPx of 16 leave an innerMax of 284 for the rows.
        val spacingPx = density.roundToPx(spacing.getSpacing() + spacing.getScale())
        val innerMax = SpacingUtils.extractMax(constraints) - spacingPx
        val ends = rows.transform(density, innerMax, density.roundToPx(params.getFallbackHeight()))
        // sizes matches ends in length and params.fill fills it in place, so ends must be computed
        // first.
        val sizes = IntArray(ends.size)
        params.fill(density, innerMax, ends, sizes)
        return IntPair3(sizes, ends)
    }

}
