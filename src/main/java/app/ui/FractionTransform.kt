/*
 * Holds an item's index, item count, weight and fill ratio for a weight scope, and hands the
 * remaining flow-scope members to ModifierFactory2.Default. Its fraction modifier accepts only
 * values in the inclusive range 0 to 1.
 */
package app.ui

class FractionTransform(
    override val indexOf: Int,
    override val itemCount: Int,
    override val weightOf: Float,
    override val fillRatioOf: Float
) : WeightScope, ContextualFlowScope by ModifierFactory2.Default {
    override fun UiModifier.fraction(
        value: Float
    ): UiModifier {
        // NaN is not contained in the range, so it is sent to the error path here just like 1.5 or
        // -0.1.
        if (value !in 0f..1f) {
            ArgumentErrors.raise(
                KeyedStringDecoder.decode(
                    "",
                    (RandomSource2.next() xor 0x15cd).toShort(),
                    (RandomSource2.next() xor 0x7ad1).toShort()
                ) + value + DualKeyStringDecoder.decode(
                    "",
                    (RandomSource2.next() xor 0x6e43).toShort(),
                    (RandomSource2.next() xor 0x2be6).toShort()
                )
            )
        }
        // The accepted value is wrapped and chained onto this modifier.
        return this.applyFloat(FloatValue6(value))
    }
}
