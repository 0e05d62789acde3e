/*
 * LayoutNode2 subclass that passes its node and browser flag straight through and declares
 * reflection exceptions.
 */
package app.ui

import org.w3c.dom.Node

class NodeInflater @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class) constructor(
    targetNode: Node,
    browserContext: Boolean,
) : LayoutNode2(targetNode = targetNode, browserContext = browserContext)
