/*
 * Parentless node whose addText appends configured TextNode3 children.
 */
package app.ui

class ListBuilder3 : Node2(null) {
    fun addText(s: String, block: TextNode3.() -> Unit) {
        children().add(TextNode3(s).apply(block))
    }
}
