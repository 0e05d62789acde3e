/*
 * Builds a TableLayout from a parsed XML node. The child factories are parsed once at
 * construction, and building the view applies margins and then adds each child's view in order.
 * createTable, createView and invokeById all pass through dispatch, which picks a branch from the
 * remainder of the id and returns null for any remainder it does not match.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.TableLayout
import org.w3c.dom.Node

internal class TableNode @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class) constructor(node: Node, variantSel: Boolean) : ItemFactory {
    /**
     * Parsed in the constructor, so any parse exception is thrown when TableNode is created;
     * variantSel is passed on to the child parsing.
     */
    @JvmField
    var children: List<ItemFactory> = ChannelDefaults.parseChildren(node.childNodes, variantSel)

    private fun dispatch(i: Int, vararg os: Any?): Any? {
        when (i % (0x866613CD.toInt() xor SlotStore.tag())) {
            // This branch calls createTable, which re-enters dispatch with another id.
            4694 -> return createTable(os[0] as Context)
            // Margins are applied before any child is added, and each child builds its view with
            // the same context.
            1 -> { val ctx = os[0] as Context; return TableLayout(ctx).apply { applyMargins(ctx, this, ResourceIds4.marginStart, ResourceIds4.marginEnd); children.forEach { addView(it.createView(ctx)) } } }
        }
        return null
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun createTable(ctx: Context): TableLayout = dispatch(451725, ctx) as TableLayout

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun createView(ctx: Context): View = dispatch(449775, ctx) as View

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun invokeById(id: Int, vararg args: Any?): Any? = dispatch(id, *args)

}
