package app.ui

class FloatScaler : FloatCombiner2(null) {
    companion object {
        const val KEY = 0
    }

    // Maps the point (half the source width, value) into the target and returns its y.
    override fun transform(value: Float, source: MeasureSpecification, target: MeasureSpecification): Float {
        return Float.fromBits(
            (target.positionOf(
                source,
                PackedOffset.of(
                    (((source.getSize_YbymL2g() shr 32).toInt() / 2.0f).toRawBits().toLong() shl 32) or
                        (value.toRawBits().toLong() and 0xffffffffL)
                )
            ) and 0xffffffffL).toInt()
        )
    }
}
