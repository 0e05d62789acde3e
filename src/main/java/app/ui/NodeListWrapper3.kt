/*
 * An always-empty DOM node list: the length is zero and item returns null for every index.
 */
package app.ui

import org.w3c.dom.Node

class NodeListWrapper3 : NodeListWrapper() {

    companion object {
        const val ZERO: Int = 0
    }

    override fun getLength(): Int = ZERO
    override fun item(index: Int): Node? = null
}
