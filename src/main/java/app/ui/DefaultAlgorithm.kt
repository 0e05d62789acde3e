/*
 * A stateless singleton span rule that centres an item using integer arithmetic, and whose label
 * text comes from LabelCipher.
 */
package app.ui

object DefaultAlgorithm : SpanComputer {
    /**
     * Only availableSize, itemSize, index and itemCount affect the result; for example 100, 20, 2
     * and 4 give (100 - 2 - 4) / 2 - 20 / 2 = 47 - 10 = 37.
     */
    override fun computeSpan(
        availableSize: Int,
        itemSize: Int,
        index: Int,
        itemCount: Int,
        spacing: Int,
        totalUsed: Int,
    ): Int = (availableSize - index - itemCount) / 2 - itemSize / 2

    /**
     * The label is produced by LabelCipher.decode with two shorts derived from LabelKeys.key().
     */
    override fun toString(): String {
        return LabelCipher.decode(
            "",
            (LabelKeys.key() xor 0xffff95bc.toInt()).toShort(),
            (LabelKeys.key() xor 0xffff9eff.toInt()).toShort(),
        )
    }
}
