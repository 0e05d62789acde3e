/*
 * Layout node holding a mutable float whose measure sizes itself to an item chosen by layout mode.
 * Its text form appends the value and a closing parenthesis to a computed prefix.
 */
package app.ui

class Dimension(var value: Float) : ModifierNodeBase(), ScopedSource {

    override fun toString(): String {
        return DigestHelper.hash(
            "",
            (LabelSeed.value() xor 0xffffd836.toInt()).toShort(),
            (LabelSeed.value() xor 0xffff8cf6.toInt()).toShort()
        ) + value + ')'
    }

    override fun measure(
        itemSource: Constraints,
        scope: IconSource,
        layoutMode: Long
    ): Dimensions {
        // The item's width and height become the laid-out size, and the item plus this node drive
        // placement.
        val fileSize = scope.itemFor(layoutMode)
        return itemSource.layout(
            fileSize.width(),
            fileSize.height(), placementBlock = ImageDrawLambda(fileSize, this)
        )
    }

    companion object {
        const val MAX_LEVEL = 8
    }
}
