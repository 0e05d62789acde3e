/*
 * Exposes a fixed three-item node list that builds a new node on each item call and returns null
 * for other indexes.
 */
package app.ui

import org.w3c.dom.Node

internal class AttributeNodeList : NodeListWrapper() {

    override val length: Int get() = 3

    override fun item(index: Int): Node? {
        return when (index) {
            0 -> TextNode8()
            1 -> TextContentProvider()
            2 -> LabelContent()
            else -> null
        }
    }
}
