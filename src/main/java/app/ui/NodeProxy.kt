package app.ui

import org.w3c.dom.NamedNodeMap
import org.w3c.dom.NodeList

// Element node with fresh attribute and child lists and a decoded text content.
class NodeProxy : DomNodeProxy(NodeConstants.ELEMENT){
    override fun getAttributes(): NamedNodeMap {
        return AttributeMap()
    }

    override fun getChildNodes(): NodeList {
        return NodeListWrapper3()
    }

    override fun getTextContent(): String {
        return decrypt("", (TextKeySource.key() xor 0xffffb890.toInt()).toShort())
    }
}
