/*
 * Gives a Spec value-based equality and hashing over ten of its style attributes.
 */
package app.ui

class StyleKey(
    val spec: Spec,
) {
    /**
     * Weight, decode mode and text decoration use helper comparisons. lineHeight and letterSpacing
     * must be the very same instances, so equal-valued but distinct objects make the keys unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StyleKey) return false
        return Objects2.equals(spec.label(), other.spec.label()) &&
            spec.weight().equalsTo(other.spec.weight()) &&
            Objects2.equals(spec.family(), other.spec.family()) &&
            spec.style() == other.spec.style() &&
            spec.synthetic() == other.spec.synthetic() &&
            DecodeMode.isSameMode(spec.decodeMode(), other.spec.decodeMode()) &&
            Objects2.equals(spec.fontSize(), other.spec.fontSize()) &&
            spec.lineHeight() === other.spec.lineHeight() &&
            spec.letterSpacing() === other.spec.letterSpacing() &&
            SpacingUtils.equal(spec.textDecoration(), other.spec.textDecoration())
    }

    /**
     * Mixes the same ten attributes, in the same order, with a 31 multiplier, and uses the helper
     * hashes for weight, decode mode and decoration.
     */
    override fun hashCode(): Int {
        var result = spec.label().hashCode()
        result = 31 * result + spec.weight().hashValue()
        result = 31 * result + spec.family().hashCode()
        result = 31 * result + spec.style().hashCode()
        result = 31 * result + spec.synthetic().hashCode()
        result = 31 * result + DecodeMode.modeHash(spec.decodeMode())
        result = 31 * result + spec.fontSize().hashCode()
        result = 31 * result + spec.lineHeight().hashCode()
        result = 31 * result + spec.letterSpacing().hashCode()
        result = 31 * result + SpacingUtils.hash(spec.textDecoration())
        return result
    }
}
