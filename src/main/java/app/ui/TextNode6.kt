/*
 * Text node that reports empty text content and no children.
 */
package app.ui

import org.w3c.dom.Node
import org.w3c.dom.NodeList

class TextNode : AbstractNode(NodeType.Text) {

    override fun getTextContent(): String = ""

    /**
     * Each call builds a new empty list: its length is 0 and item returns null for any index.
     */
    override fun getChildNodes(): NodeList {
        return object : NodeList {
            override fun item(index: Int): Node? {
                return null
            }

            override fun getLength(): Int {
                return 0
            }
        }
    }
}
