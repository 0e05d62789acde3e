/*
 * Presents an element node whose attributes and children come from newly created wrappers. Its
 * text is produced by decoding a stored string one code point at a time.
 */
package app.ui

import org.w3c.dom.NamedNodeMap
import org.w3c.dom.NodeList

/** DOM node backed by [NamedNodeLookup] attributes and [NodeListWrapper3] children. */
class XmlNodeWrapper : DomNodeProxy(NodeConstants.ELEMENT) {
    /**
     * Each call creates a new NamedNodeLookup, so calls never share one instance.
     */
    override fun getAttributes(): NamedNodeMap = NamedNodeLookup()

    override fun getChildNodes(): NodeList = NodeListWrapper3()

    override fun getTextContent(): String {
        val key = (SeedProvider.nextSeed() xor -2280).toShort()
        val step = (SeedProvider.nextSeed() xor -9475).toShort()
        val s = ""
        val chars = IntArray(s.length)
        val cp = StringCursor(s)
        var i = 0
        while (cp.hasNextCodePoint()) {
            val codePoint = cp.nextCodePoint()
            val group = CharCodec.lookup(codePoint)
            val offset = i * step
            // The code point's index within its group is shifted back by i times step XOR key,
            // then decoded in the same group.
            chars[i] = group.decode(group.index(codePoint) - (offset xor key.toInt()))
            i++
        }
        // Only the first i entries are used, one per code point read.
        return String(chars, 0, i)
    }

    companion object {
        const val INDEX: Int = 0
    }
}
