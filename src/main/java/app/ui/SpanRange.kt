package app.ui

/**
 * [LayoutState] for a single [TextSpan2] between the [start] and [end] offsets.
 */
internal class SpanRange(
    override val isForward: Boolean,
    private val start: Int,
    private val end: Int,
    private val anchor: Range2?,
    private val span: TextSpan2
) : LayoutState {

    override fun priority(): Int {
        return 1
    }

    override fun getAnchor(): Range2? {
        return anchor
    }

    override fun getStart(): Int {
        return start
    }

    override fun getEnd(): Int {
        return end
    }

    override fun isDifferentFrom(other: LayoutState?): Boolean {
        return getAnchor() == null || other == null ||
                other !is SpanRange ||
                start != other.start ||
                end != other.end ||
                isForward != other.isForward ||
                span.isSameAs(other.span)
    }

    override fun getSpan(): TextSpan2? {
        return span
    }

    override fun getStartSpan(): TextSpan2 {
        return span
    }

    override fun getEndSpan(): TextSpan2 {
        return span
    }

    override fun getMeasureSpan(): TextSpan2 {
        return span
    }

    override fun getSelectedSpan(): TextSpan2 {
        return span
    }

    override fun visit(callback: (TextSpan2) -> Unit) {
    }

    override fun order(): Order {
        return if (start < end) {
            Order.Ltr
        } else if (start > end) {
            Order.Rtl
        } else {
            span.getDirection()
        }
    }

    override fun clampTo(range: Range2): Clamped<Range2> {
        val r = if ((!range.isReversed && range.startPoint().toOffset() > range.endPoint().toOffset()) ||
            (range.isReversed && range.startPoint().toOffset() <= range.endPoint().toOffset())
        ) {
            range.copy(isReversed = !range.isReversed)
        } else {
            range
        }

        return RangeClamp.clamp(span.rangeDirection(), r)
    }

    override fun toString(): String {
        val prefixMask = (TextMask.value() xor 0xffffaedc.toInt()).toShort()
        val prefixCodePoints = IntArray("".length)
        val prefixIterator = CodePointIterator("")
        var prefixLength = 0
        while (prefixIterator.hasNext()) {
            val codePoint = prefixIterator.nextCodePoint()
            val mapper = CharMapper.of(codePoint)
            prefixCodePoints[prefixLength] = mapper.fromIndex(prefixMask + prefixLength + mapper.toIndex(codePoint))
            prefixLength++
        }
        val builder = StringBuilder(String(prefixCodePoints, 0, prefixLength)).append(isForward)
            .append(KeyTable.decode("", (SwitchMask.value() xor 0x6f5e).toShort())).append(order())
        val suffixBase = (LabelMask.value() xor 0xffffcb63.toInt()).toShort()
        val suffixStep = (LabelMask.value() xor 0xffffc513.toInt()).toShort()
        val suffixCodePoints = IntArray("".length)
        val suffixIterator = CodePointIterator("")
        var suffixLength = 0
        while (suffixIterator.hasNext()) {
            val codePoint = suffixIterator.nextCodePoint()
            val mapper = CharMapper.of(codePoint)
            suffixCodePoints[suffixLength] = mapper.fromIndex(
                mapper.toIndex(codePoint) - ((suffixLength * suffixStep) xor suffixBase.toInt())
            )
            suffixLength++
        }
        return builder.append(String(suffixCodePoints, 0, suffixLength)).append(span).append(')').toString()
    }

    companion object {
        const val VERSION: Long = 1L

        const val SPAN_COUNT: Int = 1
    }
}
