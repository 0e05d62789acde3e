/*
 * Describes a scaled width-range modifier element: it creates a ScaledRangeModifier from its
 * fraction and optional width providers, updates an existing node in place, and reports its label
 * and fraction to an AnimationTarget.
 */
package app.ui

class DimensionData(
    val fraction: Float,
    val minWidth: ValueProvider3<Int>? = null,
    val maxWidth: ValueProvider3<Int>? = null,
    val label: String,
) : AbstractKeyedHolder<ScaledRangeModifier>() {

    /**
     * Equality compares fraction and both width providers but not label, so two instances that
     * differ only in label are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DimensionData) return false

        return fraction == other.fraction &&
                minWidth == other.minWidth &&
                maxWidth == other.maxWidth
    }

    /**
     * Combines the same three fields that equals compares, using multiplier 31, so equal instances
     * always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = minWidth?.hashCode() ?: 0
        result = 31 * result + (maxWidth?.hashCode() ?: 0)
        result = 31 * result + fraction.hashCode()
        return result
    }

    override fun apply(target: AnimationTarget) {
        target.setLabel(label)
        target.setFraction(fraction)
    }

    /**
     * Pushes all three values into the existing node instead of building a new one through create.
     */
    override fun update(node: ScaledRangeModifier) {
        node.setScale(fraction)
        node.setMinWidth(minWidth)
        node.setMaxWidth(maxWidth)
    }

    override fun create() = ScaledRangeModifier(fraction, minWidth, maxWidth)
}
