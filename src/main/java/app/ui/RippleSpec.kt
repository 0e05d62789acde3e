/*
 * Holds the parameters of one ripple plus an index drawn from the shared DEFAULT generator at
 * construction. Equality and hashing cover every parameter except index, so two separately built
 * specs with equal parameters compare equal and hash alike even though their indices differ.
 */
package app.ui

internal class RippleSpec(
    val tag: kotlin.String,
    val radius: Float,
    val offset: Float,
    val alpha: Float,
    val scale: Float,
    val color: GroupNode2,
    val duration: Color2,
    val mode: MessageMode,
    val bounded: Boolean,
    val index: kotlin.Int = DEFAULT.nextIndex()
) {
    companion object {
        /**
         * Shared by every instance, so each RippleSpec built without an explicit index advances
         * this one generator.
         */
        val DEFAULT: IdGenerator = IdGenerator()
    }
    // Overrides the equals method of the Any superclass
    @Suppress("EqualsOrHashCode", "BuiltInEqualsHashCodeProhibited")
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) {
            return true
        }
        // make sure other is the correct type
        if (other !is RippleSpec) {
            return false
        }
        // Radius, offset, duration and mode are compared through isEqual, while alpha and scale
        // use plain ==.
        return tag == other.tag &&
            radius.isEqual(other.radius) &&
            offset.isEqual(other.offset) &&
            alpha == other.alpha &&
            scale == other.scale &&
            color == other.color &&
            duration.isEqual(other.duration) &&
            mode.isEqual(other.mode) &&
            bounded == other.bounded
    }
    override fun hashCode(): kotlin.Int {
        var result = tag.hashCode() * 31
        result = radius.hashFloat(result, 31)
        result = offset.hashFloat(result, 31)
        result = alpha.hashFloatAt(result, 31)
        result = scale.hashFloatAt(result, 31)
        result = (color.hashCode() + result) * 31
        result = duration.hashLong(result, 31)
        result = (mode.hashCodeOf() + result) * 31
        return bounded.hashCode() + result
    }
}
