/*
 * Describes a node by target and weight. create builds a WeightedNode from both values, and update
 * copies them onto an existing one. apply sets the label and passes the weight to the node's view
 * under a key derived from a seed.
 */
package app.ui

public class ValueEntry(public val target: WeightTarget, public val weight: Float, public val label: String) : AbstractKeyedHolder<WeightedNode>() {
    /**
     * Equality and hashCode use only target and weight, so entries that differ only in label are
     * equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueEntry) return false
        if (target != other.target) return false
        if (weight != other.weight) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = target.hashCode()
        result = result * 31 + weight.hashCode()
        return result
    }

    public override fun apply(node: TextStyleHolder) {
        node.setLabel(label)
        node.getView().setValue(ShortKeyDecoder.decode("", (DeltaSeed.value() xor 0x4218).toShort()), weight)
    }

    public override fun update(node: WeightedNode) {
        node.setTarget(target)
        node.setWeight(weight)
    }

    public override fun create(): WeightedNode = WeightedNode(target, weight)

    public companion object
}
