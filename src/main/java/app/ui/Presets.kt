/*
 * Holds shared codec instances and SpacedArrangement factories. The six codecs are created once
 * when the object initialises, and each getter returns that same instance. Every factory call
 * builds a new SpacedArrangement with false in its second slot and null in its fourth.
 */
package app.ui

internal object Presets {
    const val DefaultMode: Int = 0

    private val namedToString: Codec = NamedToString()
    private val intArrayCopier: Codec = IntArrayCopier()
    private val displayNameProvider: Codec = DisplayNameProvider()
    private val codecTransform: Codec = CodecTransform()
    private val resultFormatter: Codec = ResultFormatter()
    private val intArrayTransform: Codec = IntArrayTransform()

    /**
     * Uses FloatDp.constructorValue(0) as padding and wraps the transformer in ValueMapper2, while
     * the overload below wraps it in IntLambda.
     */
    fun spacedArrangement(transformer: Transformer2?): Codec {
        return SpacedArrangement(FloatDp.constructorValue(0), false, ValueMapper2(transformer), null)
    }

    fun spacedArrangement(padding: Float, transformer: Transformer2?): Codec {
        return SpacedArrangement(padding, false, IntLambda(transformer), null)
    }

    fun arrangedValue(padding: Float): ArrangedValue {
        return SpacedArrangement(padding, false, null, null)
    }

    fun spacingSpec(padding: Float, combiner: IntCombiner?): SpacingSpec {
        return SpacedArrangement(padding, false, IndexLookup(combiner), null)
    }

    val displayName: Codec
        get() = displayNameProvider
    val namedTransform: Codec
        get() = namedToString
    val resultFormat: Codec
        get() = resultFormatter
    val codec: Codec
        get() = codecTransform
    val intCopier: Codec
        get() = intArrayCopier
    val intTransform: Codec
        get() = intArrayTransform
}
