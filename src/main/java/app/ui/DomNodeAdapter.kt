/*
 * A DOM node adapter built with the CDATA node type that answers attribute, child-node and
 * text-content requests through one integer-coded dispatch method, passing any code it does not
 * recognise on to the base class.
 */
package app.ui

import org.w3c.dom.NamedNodeMap
import org.w3c.dom.NodeList

internal class DomNodeAdapter : AbstractNode(NodeType.CDATA) {

    override fun getAttributes(): NamedNodeMap? = dispatch(532171) as NamedNodeMap?

    override fun getChildNodes(): NodeList? = dispatch(33976) as NodeList?

    override fun getTextContent(): String? = dispatch(419606) as String?

    override fun dispatch(kind: Int, vararg args: Any?): Any? {
        // The incoming code is first reduced by a remainder against a value mixed from a constant
        // and SeedHolder, and only that remainder is matched here or forwarded to the base class.
        val i: Int = kind % (0x866613cd.toInt() xor SeedHolder.value())
        return when (i) {
            731 -> AttributeNodeMapHolder()
            761 -> AttributeNodeList()
            1097 -> null
            else -> super.dispatch(i, *args)
        }
    }
}
