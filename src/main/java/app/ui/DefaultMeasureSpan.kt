package app.ui

class DefaultMeasureSpan(high: Int, low: Int) : Item4() {
    override fun placeAt(
        offset: Long,
        zIndex: Float,
        block: SingleArgFunction<in GraphicsLayerProperties, out Unit>
    ) {
    }

    override fun get(key: SpanKey): Int = Int.MIN_VALUE

    init {
        // high goes into the upper 32 bits, low into the lower 32 bits
        setMeasuredSize(FocusRequesterValue((low.toLong() and 0xffffffffL) or (high.toLong() shl 32)))
    }
}
