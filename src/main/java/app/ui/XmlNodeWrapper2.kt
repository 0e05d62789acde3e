/*
 * DOM node proxy of the default node type that reports no attributes or text, and returns a new
 * AttributeNodeList on each child query.
 */
package app.ui

import org.w3c.dom.NamedNodeMap
import org.w3c.dom.NodeList

internal class XmlNodeWrapper2 : DomNodeProxy(NodeConstants.DEFAULT_NODE_TYPE) {
    override fun getAttributes(): NamedNodeMap? = null

    override fun getChildNodes(): NodeList = AttributeNodeList()

    override fun getTextContent(): String? = null

    companion object {
        const val NODE_TYPE_NONE = 0
    }
}
