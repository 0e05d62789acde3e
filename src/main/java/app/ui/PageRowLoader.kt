/*
 * Turns a page index into rows that pair each node's position with a scaled spacing value. For
 * example, start 10 with spans 3 and 5 gives (10, scaleAt(0, 3)) and then (11, scaleAt(3, 5)).
 */
package app.ui

import java.util.ArrayList

class PageRowLoader(
    @JvmField val pageData: PageData,
    @JvmField val operation: ChildOperation
) : Function1<Int, ArrayList<Pair<Int, SpacingUtils>>> {
    override operator fun invoke(p1: Int): ArrayList<Pair<Int, SpacingUtils>> {
        val batch = pageData.pageAt(p1)
        var cursor = batch.start()
        // The capacity matches the node count, since one entry is added per node.
        val list = ArrayList<Pair<Int, SpacingUtils>>(batch.nodes().size)
        val nodes = batch.nodes()
        val size = nodes.size
        // Running offset: sum of the spans of the nodes already placed
        var cursorX = 0
        for (index in 0 until size) {
            val span = nodes[index].measure()
            list.add(cursor to SpacingUtils.wrap(operation.scaleAt(cursorX, span)))
            cursor++
            cursorX += span
        }
        return list
    }
}
