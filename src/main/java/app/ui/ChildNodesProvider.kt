package app.ui

import org.w3c.dom.NodeList

/**
 * Node that returns a new [XmlNodeList] for its child nodes.
 * */
class ChildNodesProvider : DomNodeProxy(NodeConstants.DEFAULT) {
    override fun getChildNodes(): NodeList {
        return XmlNodeList()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
