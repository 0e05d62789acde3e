/*
 * Builds a vertical LinearLayout from a parsed XML node. Child factories are parsed once, at
 * construction. createView, buildLayout and dispatch all go through dispatchLayout, where reduced
 * code 1 builds and styles the layout and appends each child's view in order.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import org.w3c.dom.Node

open class LayoutNode2 @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
constructor(node: Node, isKotlinLayout: Boolean) : ItemFactory {

    @JvmField
    var children: List<ItemFactory> = NodeUtils.instance.parseChildren(node.childNodes, isKotlinLayout)

    // Routes a call code to the member it stands for
    private fun dispatchLayout(code: Int, vararg args: Any?): Any? {
        val linearLayout: LinearLayout
        // The code is reduced modulo a key-derived value; results that match no branch return
        // null.
        when (code % (0x866613cd.toInt() xor DispatchSeed.modulusKey())) {
            1 -> {
                val context = args[0] as Context
                linearLayout = LinearLayout(context)
                // Orientation 1 is LinearLayout.VERTICAL, stacking children top to bottom.
                linearLayout.orientation = 1
                ViewStyler.applyStyle(context, linearLayout, ResourceIds4.resourceId023)
                // A new view is created from each child on every build; nothing is cached.
                for (child in children) {
                    linearLayout.addView(child.createView(context))
                }
            }
            // Reduced code 4694 delegates to buildLayout, which re-enters with its own code.
            4694 -> linearLayout = buildLayout(args[0] as Context)
            else -> return null
        }
        return linearLayout
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun buildLayout(context: Context): LinearLayout {
        return dispatchLayout(438439, context) as LinearLayout
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun createView(context: Context): View {
        return dispatchLayout(569349, context) as View
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun dispatch(code: Int, vararg args: Any?): Any? {
        return dispatchLayout(code, *args)
    }
}
