/*
 * Element-type node proxy that returns a new DomNodeList on each childNodes read.
 */
package app.ui

import org.w3c.dom.NodeList

private class XmlNodeAdapter : DomNodeProxy(NodeConstants.ELEMENT) {
    override val childNodes: NodeList
        get() = DomNodeList()
}
