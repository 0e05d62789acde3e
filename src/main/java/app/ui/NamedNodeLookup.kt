package app.ui

import org.w3c.dom.Node

/**
 * Returns a new TextContentStub only when the name equals the key from KeyTable; any other name
 * gives null.
 */
internal class NamedNodeLookup : NamedNodeMapImpl() {
    override fun getNamedItem(name: String?): Node? {
        val encoded = KeyTable.decodeKey("", (SeedGenerator.next() xor 0xffff9166.toInt()).toShort())
        return if (name == encoded) TextContentStub() else null
    }
}
