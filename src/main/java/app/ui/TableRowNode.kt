/*
 * Builds a TableRow from an XML DOM node. Child items are built from the node's child nodes once,
 * at construction. createRow obtains Resources twice through reflectively invoked getters, reads a
 * top margin and a side margin in pixels, then creates each child's view, adds it to the row and
 * applies those margins. createView delegates to createRow, so each call yields a new row with new
 * child views.
 */
package app.ui

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.TableRow
import java.lang.reflect.InvocationTargetException
import org.w3c.dom.Node

class TableRowNode(
    node: Node,
    depth: Boolean,
) : ItemFactory {
    /**
     * Replacing this list changes which children rows created afterwards contain.
     */
    var items: List<ItemFactory> = ChannelDefaults.childItems.build(node.childNodes, depth)

    fun createRow(context: Context): TableRow {
        val row = TableRow(context)
        // The Resources getter is looked up and called reflectively.
        val topGetter = Class.forName(KeyedText.decode("", (NameSeed.value() xor 0x7a5b).toShort()))
            .getMethod("")
        val topResources = try {
            topGetter.isAccessible = true
            topGetter.invoke(context)
        } catch (e: InvocationTargetException) {
            // Rethrows the getter's own exception instead of the reflective wrapper; a null cause
            // fails with NullPointerException.
            throw e.cause!!
        }
        val margin1 = (topResources as Resources).getDimensionPixelSize(ResourceIds4.rowMarginTop)
        val sideOwner = Class.forName("")
        val sideNameKey = (MethodSeed.value() xor 0xffffcbae.toInt()).toShort()
        val sideNameSeed = MethodSeed.value()
        val sideGetter = sideOwner.getMethod(
            DigestHelper.fold("", sideNameKey, (sideNameSeed xor 0xffffec89.toInt()).toShort())
        )
        val sideResources = try {
            sideGetter.isAccessible = true
            sideGetter.invoke(context)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val margin2 = (sideResources as Resources).getDimensionPixelSize(ResourceIds4.rowMarginSide)
        for (item in items) {
            val iconView = item.createView(context)
            row.addView(iconView)
            val params = iconView.layoutParams as? TableRow.LayoutParams
            // Side margin on left and right, top margin above, nothing below.
            params?.setMargins(margin2, margin1, margin2, 0)
            iconView.layoutParams = params
        }
        return row
    }

    override fun createView(context: Context): View = createRow(context)
}
