package app.ui

import android.content.Context
import android.view.View
import org.w3c.dom.NodeList

class ViewFactory {

    private fun createViews(nodeItems: List<NodeItem>, enabled: Boolean): List<ItemFactory> {
        val views = ArrayList<ItemFactory>(CollectionSizes.sizeOrDefault(nodeItems))
        nodeItems.forEach { item ->
            val view = when (item.type()) {
                NodeType.INVALID -> throw IllegalArgumentException()
                NodeType.NODE_TEXT -> NodeTextView(item.value())
                NodeType.NODE_TEXT_2 -> NodeTextView2(item.value())
                NodeType.NODE -> NodeView(item.value())
                NodeType.TEXT_NODE -> TextNodeView(item.value(), enabled)
                NodeType.INFLATER -> NodeInflater(item.value(), enabled)
                NodeType.HOLDER -> NodeHolder(item.value(), enabled)
                NodeType.BINDING -> NodeBinding(item.value(), enabled)
                NodeType.SPACER -> SpacerView()
                NodeType.TABLE -> TableNode(item.value(), enabled)
                NodeType.TABLE_ROW -> TableRowNode(item.value(), enabled)
                NodeType.COUNT -> CountNode(item.value(), enabled)
                NodeType.XML -> XmlNodeReader(item.value(), enabled)
                NodeType.LAYOUT -> LayoutNode2()
                NodeType.TEXT_NODE_2 -> TextNodeView(item.value(), enabled)
            }
            views.add(view)
        }
        return views
    }

    fun views(nodes: NodeList, enabled: Boolean): List<ItemFactory> {
        return createViews(XmlNodeParser.parse(nodes), enabled)
    }

    fun views(xml: String, enabled: Boolean): List<ItemFactory> {
        return createViews(XmlNodeParser.parse(xml), enabled)
    }

    fun view(context: Context, width: Int? = null, height: Int? = null): View {
        return makeView(context, width, height)
    }

    private fun makeView(context: Context, width: Int?, height: Int?): View {
        return SpacerView(width, height).build(context)
    }
}
