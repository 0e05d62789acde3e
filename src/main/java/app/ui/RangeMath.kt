package app.ui

import kotlin.jvm.JvmStatic
import kotlin.math.max
import kotlin.math.min

internal object RangeMath {

    @JvmStatic
    fun buildBounds(text: AnnotatedText, transformer: OutputTransformer, sides: ValuePair3?): FieldPair? {
        val resolver = LengthResolver()
        val job = ActivityJob(text, resolver = resolver)
        transformer.transformOutput(job)
        if (job.nodes.isEmpty()) return null

        val range =
            clampRange(text.rangeValue, resolver, sides)
        val explicit = text.rangeObject
        val explicitRange = explicit?.let {
            Host.instance().measure(it.getPacked(), resolver, sides).toRange()
        }
        return FieldPair(job.build(range, explicitRange), resolver)
    }

    @JvmStatic
    fun buildSequenceBounds(text: AnnotatedText, combiner: Combiner, sides: ValuePair3?): FieldPair? {
        val resolver = LengthResolver()
        val combined = transformText(text, combiner, resolver)
        if (combined === text) return null

        val range =
            clampRange(text.rangeValue, resolver, sides)
        val explicit = text.rangeObject
        val explicitRange = explicit?.let {
            Host.instance().measure(it.getPacked(), resolver, sides).toRange()
        }
        return FieldPair(AnnotatedText(combined, range, explicitRange), resolver)
    }

    @JvmStatic
    fun measureSpan(range: Long, resolver: LengthResolver): Long {
        val start = resolver.resolveMeasure(getStart(range))
        val end = if (isEmpty(range)) start else resolver.resolveMeasure(getEnd(range))
        val min = min(getMin(start), getMin(end))
        val max = max(getMax(start), getMax(end))
        return if (isReversed(range)) packRange(max, min) else packRange(min, max)
    }

    @JvmStatic
    fun clampRange(
        range: Long,
        resolver: LengthResolver,
        sides: ValuePair3? = null,
    ): Long {
        var start = resolver.resolveClamp(getStart(range))
        var end = if (isEmpty(range)) start else resolver.resolveClamp(getEnd(range))

        val startSide = sides?.getFirst()
        val endSide = if (isEmpty(range)) startSide else sides?.getSecond()

        if (startSide != null && !isEmpty(start)) {
            start = when (startSide) {
                BoundSide.START -> collapsedRange(getStart(start))
                BoundSide.END -> collapsedRange(getEnd(start))
            }
        }
        if (endSide != null && !isEmpty(end)) {
            end = when (endSide) {
                BoundSide.START -> collapsedRange(getStart(end))
                BoundSide.END -> collapsedRange(getEnd(end))
            }
        }

        val min = min(getMin(start), getMin(end))
        val max = max(getMax(start), getMax(end))
        return if (isReversed(range)) packRange(max, min) else packRange(min, max)
    }
}
