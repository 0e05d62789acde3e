/*
 * Carries six layout inputs as an element that builds a new RowDataNode from them or pushes them
 * into an existing node, in the same order both times.
 */
package app.ui

import app.ui.Unit2 as Unit

data class RowData(
    private val slots: Host,
    private val hostRef: FormatConfig,
    private val options: LayoutOptions,
    private val layoutFormat: Boolean,
    private val contentRef: Function2<ContentScope, ValueProducer<Event2>, Unit>?,
    private val seedValue: Timeout
): NodeElement<RowDataNode>() {
    override fun modifyState(state: LayoutScope) {
    }

    override fun create(): RowDataNode {
        return RowDataNode(this.slots, this.hostRef, this.options, this.layoutFormat, this.contentRef, this.seedValue)
    }

    override fun update(node: RowDataNode) {
        // Reuses the existing node rather than creating one, so its state survives while all six
        // inputs are replaced.
        node.apply(this.slots, this.hostRef, this.options, this.layoutFormat, this.contentRef, this.seedValue)
    }
}
