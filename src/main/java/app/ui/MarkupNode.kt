/*
 * Builds a tree of markup nodes whose children mix nested nodes with resolved values. Appends go
 * to the deepest node reached by repeatedly following the last visible child node, so hiding that
 * node sends later additions elsewhere. insertText works only on this node's own children, and
 * removeMatching removes matching values and then drops emptied nodes from the bottom up.
 */
package app.ui

internal class MarkupNode(
    val start: Int,
    var tag: String,
    val end: Int,
) {
    var hidden = false
    var level = 0
    var children: ArrayList<Any>? = null

    /**
     * Scans the children from the end for the first MarkupNode that is not hidden and recurses
     * into it; a node with no such child is its own target.
     */
    private fun findInsertTarget(): MarkupNode {
        var preferred: MarkupNode? = null
        val list = children
        if (list != null) {
            for (i in list.indices.reversed()) {
                val child = list[i]
                if (child is MarkupNode && !child.hidden) {
                    preferred = child
                    break
                }
            }
        }
        return preferred?.findInsertTarget() ?: this
    }

    private fun addChild(value: Any) {
        val target = children ?: ArrayList<Any>().also { children = it }
        target.add(value)
    }

    fun addText(nav: StringPool, argIndex: Int) {
        findInsertTarget().addChild(nav.resolve(argIndex))
    }

    fun addNode(start: Int, tag: String, end: Int) {
        findInsertTarget().addChild(MarkupNode(start, tag, end))
    }

    fun setHiddenLevel(level: Int) {
        hidden = true
        this.level = level
    }

    fun hideDeepest(level: Int) {
        findInsertTarget().setHiddenLevel(level)
    }

    fun addResource(nav: Resource, argIndex: Int) {
        findInsertTarget().addChild(nav.resourceAt(argIndex))
    }

    private fun containsMatch(predicate: ValueHolder23): Boolean = children?.any {
        it == predicate || (it is MarkupNode && it.containsMatch(predicate))
    } ?: false

    // Inserts before the first child holding the anchor; at the front when no anchor is given.
    fun insertText(nav: StringPool, anchorIndex: Int, argIndex: Int) {
        val list = children ?: ArrayList<Any>().also { children = it }
        var index = 0
        if (anchorIndex >= 0) {
            val anchor = nav.tryResolve(anchorIndex)
            if (anchor != null) {
                // An anchor nested anywhere inside a child node counts as held by that child, so
                // the text goes in front of that whole child.
                index = list.indexOfFirst { it == anchor || (it is MarkupNode && it.containsMatch(anchor)) }
            }
        }
        list.add(index, nav.resolve(argIndex))
    }

    /**
     * Returns false when this node's children list ends up empty, after setting it to null, and
     * that result makes the parent drop this node; a node whose list was already null returns true
     * and stays.
     */
    fun removeMatching(predicate: ValueHolder23): Boolean {
        val list = children ?: return true
        for (index in list.indices.reversed()) {
            val child = list[index]
            if (child is ValueHolder23) {
                if (child == predicate) {
                    list.removeAt(index)
                }
            } else if (child is MarkupNode && !child.removeMatching(predicate)) {
                list.removeAt(index)
            }
        }
        if (list.isEmpty()) {
            children = null
            return false
        }
        return true
    }

    companion object {
        const val DEFAULT_DEPTH: Int = 8
    }
}
