/*
 * An Item4 whose measured size is packed with horizontal in the high 32 bits and vertical in the
 * low 32 bits; it reports Int.MIN_VALUE for every span key and ignores applyLayer calls.
 */
package app.ui

@Marker4
class ZeroSpan(horizontal: Int, vertical: Int) : Item4() {

    override fun spanOf(key: SpanKey): Int {
        return Int.MIN_VALUE
    }

    init {
        this.setMeasuredSize(Position.pack((vertical.toLong() and 0xFFFFFFFFL) or (horizontal.toLong() shl 32)))
    }

    override fun applyLayer(
        layer: Long,
        paddingScale: Float,
        clip: SingleArgFunction<GraphicsLayerProperties, Unit>
    ) {
    }

}
