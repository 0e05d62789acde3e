package app.ui

data class FloatValue5(
    val value: Float,
) : IntCombiner {
    companion object {
        const val INDEX: Int = 0x0
    }
    /** Half of the distance from [a] to [b], scaled by (1 + [value]) and rounded. */
    override fun combine(
        a: Int,
        b: Int,
    ): Int = Math.round(((b - a).toFloat() / 2.0f) * (1.0f + this.value))
    /** Combines with a [HorizontalBias] or an [AlignSource]; other transformers use the default. */
    override fun transform(t: Transformer2): TransformResult = when (t) {
        is HorizontalBias -> PreferencesSpec(t.offset(), this.value)
        is AlignSource -> FloatOffset2(t.source(), this.value)
        else -> super<IntCombiner>.transform(t)
    }
}
