/*
 * Creates a TextView that shows a DOM node's text content, with a fixed margin and text appearance
 * applied; createView only delegates to createTextView.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import org.w3c.dom.Node

class NodeTextView2(
    // 当前渲染的节点
    val node: Node
): ItemFactory {
    override fun createView(context: Context): View = createTextView(context)

    fun createTextView(context: Context): TextView {
        return TextView(context).also {
            // 应用间距
            context.applyMargin(it, ResourceIds4.MARGIN)
            // 应用文本内容
            it.text = node.textContent
            // 应用文本样式
            it.setTextAppearance(TextAppearances.APPEARANCE)
        }
    }
}
