package app.ui

class LongValueSetter(private val layer: PaintedLayer) : Function1<Bounds, Unit> {
    override fun invoke(value: Bounds) {
        setValue(value)
    }

    /**
     * Resolves both halves of the value and stores them, packed into one long, as the layer's size.
     */
    fun setValue(value: Bounds) {
        val dimensionResolver = NodeLocals.of(layer, ResourceReader.default())
        val widthInt = dimensionResolver.formatLong(value.high())
        val heightInt = dimensionResolver.formatLong(value.low())

        val packedSize = (widthInt.toLong() shl 32) or (heightInt.toLong() and 0xFFFFFFFFL)

        PaintedLayer.setSize(layer, ValueBoundsPacker.pack(packedSize))
    }
}
