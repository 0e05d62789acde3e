/*
 * Overrides only getNamedItem: a new NamedAttributeNode when the name equals the empty string,
 * otherwise null; other operations still throw.
 */
package app.ui

import org.w3c.dom.Node

class NodeImpl : NamedNodeMapImpl() {
    override fun getNamedItem(name: String?): Node? = if (name == "") NamedAttributeNode() else null

    companion object {
        const val ID = 0
    }
}
