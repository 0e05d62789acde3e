/*
 * Presents a fixed list of nine positions, each mapped to its own node class.
 */
package app.ui

import org.w3c.dom.Node

class NodeListWrapperImpl : NodeListWrapper() {
    /**
     * Nine matches indexes 0 through 8 in item; any other index, negatives included, yields null
     * instead of throwing.
     */
    override fun getLength(): Int = 9

    // Each call creates a fresh node for the given position.
    override fun item(index: Int): Node? = when (index) {
        0 -> FirstItemNode()
        1 -> SecondItemNode()
        2 -> ThirdItemNode()
        3 -> FourthItemNode()
        4 -> FifthItemNode()
        5 -> SixthItemNode()
        6 -> SeventhItemNode()
        7 -> EighthItemNode()
        8 -> NinthItemNode()
        else -> null
    }

    companion object {
        const val ID = 0
    }
}
