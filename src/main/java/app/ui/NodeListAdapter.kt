/*
 * Fixed two-item DOM NodeList: index 0 gives a DomNodeWrapper, 1 an XmlNodeWrapper2, and any other
 * index null.
 */
package app.ui

import org.w3c.dom.Node

class NodeListAdapter : NodeListWrapper() {

    override fun getLength(): Int = 2

    override fun item(index: Int): Node? {
        return when (index) {
            0 -> DomNodeWrapper()
            1 -> XmlNodeWrapper2()
            else -> null
        }
    }
}
