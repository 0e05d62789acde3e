/*
 * Creates an OffsetNode from color, alignment, scale and arrangement, and update copies those same
 * four values onto an existing node. block only supplies inspection info, so equals and hashCode
 * leave it out. Two elements that differ only in block compare as equal.
 */
package app.ui

class OffsetElement2(
    val color: Color2 = Color2.Unspecified,
    val alignment: BaseStyle? = null,
    val scale: Float,
    val arrangement: ArrangementSpec,
    val block: SingleArgFunction<TransitionHolder2, Unit>
) : AbstractKeyedHolder<OffsetNode>() {

    override fun create(): OffsetNode = OffsetNode(color, alignment, scale, arrangement)

    override fun update(node: OffsetNode) {
        node.color = color
        node.alignment = alignment
        node.scale = scale
        node.arrangement = arrangement
    }

    override fun inspect(info: TransitionHolder2) {
        block(info)
    }

    override fun hashCode(): Int {
        val total = color.hashCode() * 31
        // alignment may be null. Kotlin's hashCode on a null value returns 0, so this step still
        // works.
        val total2 = (total + alignment.hashCode()) * 31
        var total3 = HashUtil.hashFloat(scale, total2, 31)
        total3 += arrangement.hashCode()
        return total3
    }

    override fun equals(other: Any?): Boolean {
        if (other !is OffsetElement2) return false

        return this.color == other.color &&
                this.alignment == other.alignment &&
                this.scale == other.scale &&
                this.arrangement == other.arrangement
    }
}
