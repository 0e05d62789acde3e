/*
 * Implements the DOM NamedNodeMap interface with every method throwing UnimplementedOperationError
 * carrying an empty message, so a subclass such as NodeImpl can override just the lookups it
 * needs.
 */
package app.ui

import org.w3c.dom.NamedNodeMap
import org.w3c.dom.Node

// Base map: every operation fails until a subclass overrides it.
open class NamedNodeMapImpl : NamedNodeMap {
    /**
     * Length throws too, so a loop over getLength and item fails on its first call unless a
     * subclass overrides both methods.
     */
    override fun getLength(): Int = throw UnimplementedOperationError("")

    override fun getNamedItem(name: String?): Node? = throw UnimplementedOperationError("")

    override fun getNamedItemNS(namespaceURI: String?, localName: String?): Node? = throw UnimplementedOperationError("")

    override fun item(index: Int): Node? = throw UnimplementedOperationError("")

    override fun removeNamedItem(name: String?): Node? = throw UnimplementedOperationError("")

    override fun removeNamedItemNS(namespaceURI: String?, localName: String?): Node? = throw UnimplementedOperationError("")

    override fun setNamedItem(node: Node?): Node? = throw UnimplementedOperationError("")

    override fun setNamedItemNS(node: Node?): Node? = throw UnimplementedOperationError("")

    companion object {
        const val ID = 0
    }
}
