/*
 * Exposes a fixed two-item node list that constructs a fresh node per item call and returns null
 * otherwise.
 */
package app.ui

import org.w3c.dom.Node

internal class ElementNodeList : NodeListWrapper() {

    override val length: Int get() = 2

    override fun item(index: Int): Node? {
        return when (index) {
            0 -> ElementNode()
            1 -> DomNodeAdapter()
            else -> null
        }
    }
}
