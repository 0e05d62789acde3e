/*
 * Implements an element node whose attribute, child-list and text getters all go through one
 * numeric member dispatcher. Each id is reduced with a runtime key, and the result picks an
 * attribute map, a child list or a built string. Ids that match no case go to the parent's
 * dispatch.
 */
package app.ui

import org.w3c.dom.NamedNodeMap
import org.w3c.dom.NodeList

class ElementNode : DomNodeProxy(NodeConstants.ELEMENT_NODE) {
    // Member ids are reduced by a runtime key before being matched; unknown ids go to the parent.
    private fun invokeMember(id: Int, vararg args: Any?): Any? {
        // Kotlin's % keeps the sign of id, so a negative id gives a negative member id, which
        // matches no case and goes to the parent.
        val memberId = id % (0x866613cd.toInt() xor DispatchKey.get())
        val result: Any?
        when (memberId) {
            731 -> result = ElementAttributeMap()
            761 -> result = ElementChildList()
            1097 -> {
                val firstKey = StringKey.get()
                val shift = ((firstKey or 0xffffce5f.toInt()) and (firstKey.inv() or (-12705).inv())).toShort().toInt()
                val secondKey = StringKey.get()
                val mask = ((secondKey or 0xffffe84b.toInt()) and (secondKey.inv() or (-6069).inv())).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasNext()) {
                    val code = reader.nextCodePoint()
                    val transform = CharTransform.forCodePoint(code)
                    // Subtracts shift plus index, since (a and b) + (a or b) equals a + b.
                    val shifted = transform.toOffset(code) - ((shift and index) + (shift or index))
                    codes[index] = transform.fromOffset((shifted and mask) + (shifted or mask))
                    // Advances index by one, since (a and 1) + (a or 1) equals a + 1.
                    index = (index and 1) + (index or 1)
                }
                result = String(codes, 0, index)
            }
            else -> return super.dispatch(memberId, *args)
        }
        return result
    }

    override fun getAttributes(): NamedNodeMap {
        // The cast throws ClassCastException if the reduced id does not select the attribute-map
        // case.
        return invokeMember(33946) as NamedNodeMap
    }

    override fun getChildNodes(): NodeList {
        return invokeMember(598631) as NodeList
    }

    override fun getTextContent(): String {
        return invokeMember(313318) as String
    }

    /**
     * Unknown ids reach super.dispatch rather than this override, so dispatch never loops back
     * into itself.
     */
    override fun dispatch(functionId: Int, vararg args: Any?): Any? {
        return invokeMember(functionId, *args)
    }

    companion object {
        @JvmField
        val ZERO: Int = 0
    }
}
