/*
 * Text-kind node proxy that always reports empty text content.
 */
package app.ui

class TextContentProvider : DomNodeProxy(NodeKind.TEXT) {
    override fun getTextContent(): String = ""
}
