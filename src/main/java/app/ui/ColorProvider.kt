/*
 * Holds layout and text default constants plus helpers for segments, alignment and packed vectors.
 * parseSegments and buildSegments both produce a List<Segment>: the first from text through
 * SegmentParser, the second from a SegmentListBuilder that the caller fills.
 */
package app.ui

const val startPadding: Float = 0.0f
const val itemSpacing: Float = 4.0f
const val endPadding: Float = 0.0f
const val topPadding: Float = 0.0f
const val textScale: Float = 1.0f
const val bottomPadding: Float = 0.0f
const val xOffset: Float = 0.0f
const val yOffset: Float = 0.0f
const val letterSpacing: Float = 0.0f
const val spacingExtra: Float = 1.0f
const val defaultPrefix: String = ""
const val cornerRadius: Float = 0.0f
const val defaultSuffix: String = ""
const val lineScale: Float = 1.0f

/**
 * Shared list that parseSegments returns for null text.
 */
val emptySegments: List<Segment> = EmptyCollections.list()
val defaultDirection: Int = DirectionMode.Companion.defaultValue()
val defaultLineBreak: Int = BreakMode.Companion.defaultValue()
val defaultAlign: Int = AlignMode.Companion.primary()
val defaultPackedVector: Long = PackedVector.Companion.defaultValue()
val defaultWrap: Int = WrapMode.Companion.defaultValue()

// True for a missing spec or one whose mode is the primary or secondary alignment.
fun hasDefaultAlign(spec: StyleSpec?): Boolean {
    // Only an AlignedStyleSpec carries a mode; any other non-null spec falls through and yields
    // false.
    if (spec is AlignedStyleSpec) {
        val mode = spec.mode()
        val companion = AlignMode.Companion
        return AlignMode.same(mode, companion.primary())
                || AlignMode.same(spec.mode(), companion.secondary())
    }
    return spec == null
}

/**
 * Null text returns emptySegments without creating a parser; any other string goes through a new
 * SegmentParser.
 */
fun parseSegments(text: String?): List<Segment> {
    if (text == null) {
        return emptySegments
    }
    return SegmentParser().parse(text).segments()
}

// Compares the three components packed into each value.
fun samePackedVector(first: Long, second: Long): Boolean {
    return PackedVector.x(first) == PackedVector.x(second) && PackedVector.y(first) == PackedVector.y(second)
            && PackedVector.z(first) == PackedVector.z(second)
}

/**
 * Runs the block on a new builder and returns what build produces once the block has finished.
 */
fun buildSegments(block: (SegmentListBuilder) -> Unit): List<Segment> {
    val builder = SegmentListBuilder()
    block.invoke(builder)
    return builder.build()
}
