/*
 * Clears the parent buffer of a node, when there is one, before ByteSink's own sink handles the
 * node.
 */
package app.ui

class ForwardingSink(delegate: SinkDelegate) : ByteSink(delegate) {
    override fun sink(parts: SinkNode, upper: Boolean): BufferSink {
        val parentBuffer = parts.parent
        if (parentBuffer != null) {
            clearBuffer(parentBuffer)
        }
        return super.sink(parts, upper)
    }
}
