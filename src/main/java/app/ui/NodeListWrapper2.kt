/*
 * A DomNodeProxy of document node type whose getChildNodes goes through routeNode. A reduced id of
 * 761 builds a new NodeListAdapter2 on each call; every other id goes to the superclass dispatch.
 */
package app.ui

import org.w3c.dom.NodeList

class NodeListWrapper2 : DomNodeProxy(NodeConstants.DOCUMENT_NODE) {

    // Routes a call by its id, reduced with the runtime key.
    private fun routeNode(id: Int, vararg args: Any?): Any? {
        val key = id % (0x866613cd.toInt() xor KeySource.key())
        return when (key) {
            761 -> NodeListAdapter2()
            else -> super.dispatch(key, *args)
        }
    }

    /**
     * The cast throws if the routed call returns anything other than a NodeList.
     */
    override fun getChildNodes(): NodeList = routeNode(611917) as NodeList

    override fun dispatch(id: Int, vararg args: Any?): Any? = routeNode(id, *args)

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
