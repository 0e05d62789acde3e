/*
 * Applies font-metric spans to a Spannable. applySpan clears existing ScaledSpan2 spans in the
 * range, then builds a FontMetricsSpan from a RangeKey's packed start and end offsets and the
 * density, and hands it to SpanApplier. applySpans repeats this for each boxed key over that box's
 * own range. Two helpers turn a packed unit and an alignment into small indices.
 */
package app.ui

import android.text.Spannable

fun applySpan(
    text: Spannable,
    span: RangeKey,
    start: Int,
    end: Int,
    density: Density
) {
    // Existing ScaledSpan2 spans overlapping the range are removed first, so reapplying over the
    // same range leaves none of the earlier ones behind.
    text.getSpans(start, end, ScaledSpan2::class.java).forEach(text::removeSpan)

    // Each packed offset yields both its value and a unit index. extraWidth is scale times font
    // scale, for example 2 × 1.5 = 3.
    val resolvedSpan = FontMetricsSpan(
        scale = Dimension.unpackValue(span.startOffset()),
        timingIndex = span.startOffset().toTimingIndex(),
        offset = Dimension.unpackValue(span.endOffset()),
        phaseIndex = span.endOffset().toTimingIndex(),
        extraWidth = density.scale() * density.fontScale(),
        direction = span.spanType().toIndex()
    )

    SpanApplier.apply(text, resolvedSpan, start, end)
}

fun applySpans(
    text: Spannable,
    spans: List<DataBox<RangeKey>>,
    density: Density
) {
    val size = spans.size
    for (i in 0 until size) {
        val box = spans[i]
        applySpan(text, box.value, box.start, box.end, density)
    }
}

/**
 * A baseline unit gives 0, an active unit gives 1, and every other unit falls to 2.
 */
fun Long.toTimingIndex(): Int = when (Dimension.unpackUnit(this)) {
    StatusCode2.Companion.baseline -> 0
    StatusCode2.Companion.active -> 1
    else -> 2
}

/**
 * Maps an alignment to its span index; any other value is rejected.
 */
fun VerticalAlign2.toIndex(): Int = when (this) {
    VerticalAlign2.Companion.aboveBaseline -> 0
    VerticalAlign2.Companion.top -> 1
    VerticalAlign2.Companion.bottom -> 2
    VerticalAlign2.Companion.center -> 3
    VerticalAlign2.Companion.textTop -> 4
    VerticalAlign2.Companion.textBottom -> 5
    VerticalAlign2.Companion.textCenter -> 6
    else -> {
        // Alignments outside the seven listed end here: a message is built from seed-derived
        // values and an IllegalStateException is thrown.
        val first = (Seeds.next() xor 0xfffffd54.toInt()).toShort()
        val second = (Seeds.next() xor 0xfffff90f.toInt()).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            val base = codec.decode(codePoint)
            codePoints[index] = codec.encode(
                (DecodeKeys.keys[index % DecodeKeys.keys.size].toInt() xor (first + first + index * second)) + base
            )
            index++
        }
        throw IllegalStateException(String(codePoints, 0, index))
    }
}
