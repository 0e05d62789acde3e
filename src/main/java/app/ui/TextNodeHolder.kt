package app.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import org.w3c.dom.Node

/**
 * Base for nodes shown as a [TextView]: reads the node's text and gravity once and exposes
 * [createTextView], which also applies the text appearance given by a subclass.
 */
internal abstract class TextNodeHolder(
    node: Node,
    private val wrapText: Boolean,
) : ItemFactory {
    private val text: String = XmlViewHelper.readText(node)
    private val gravity: Int = XmlViewHelper.readGravity(node.attributes)

    val wrapsText: Boolean get() = wrapText

    abstract fun textAppearance(): Int

    override fun createView(context: Context): View = createTextView(context)

    open fun createTextView(context: Context): TextView = TextView(context).apply {
        this.text = XmlViewHelper.formatText(this@TextNodeHolder.text, wrapText)
        setTextAppearance(textAppearance())
        gravity = this@TextNodeHolder.gravity
    }
}
