/*
 * Passes a DOM node and a before flag straight to LayoutNode2, and declares checked reflection
 * exceptions for Java callers.
 */
package app.ui

import org.w3c.dom.Node

class NodeBinding @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class) constructor(
    ownerNode: Node,
    before: Boolean
) : LayoutNode2(ownerNode, before)
