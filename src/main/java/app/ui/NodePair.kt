/*
 * Pairs a DOM node with a NodeType, compared by value as a data class.
 */
package app.ui

import org.w3c.dom.Node

data class NodePair(
    val type: NodeType,
    val node: Node,
)
