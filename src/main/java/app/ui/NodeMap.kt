/*
 * Node map whose getNamedItem returns a new TextNode4 for one decoded name and null for every
 * other name.
 */
package app.ui

import org.w3c.dom.Node

class NodeMap : NamedNodeMapImpl() {
    override fun getNamedItem(name: String?): Node? = when {
        name.equals(NameDecoder.decode("", (CodeSeed.value() xor 0xffff8646.toInt()).toShort())) -> TextNode4()
        else -> null
    }
}
