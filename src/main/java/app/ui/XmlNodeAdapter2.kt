/*
 * A DomNodeProxy of kind DEFAULT that has no attributes and no text. getAttributes and
 * getTextContent return null, and getChildNodes returns a new XmlNodeList on every call.
 */
package app.ui

import org.w3c.dom.NamedNodeMap
import org.w3c.dom.NodeList

class XmlNodeAdapter2 : DomNodeProxy(NodeKind.DEFAULT) {

    companion object {
        const val NODE_TYPE = 0
    }

    override fun getAttributes(): NamedNodeMap? = null

    /**
     * Never null, so callers can walk the children without a null check.
     */
    override fun getChildNodes(): NodeList = XmlNodeList()

    override fun getTextContent(): String? = null
}
