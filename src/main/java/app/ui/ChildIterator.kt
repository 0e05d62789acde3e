/*
 * Turns each child of a markup node into a Node over the same source tree: value holders become
 * NodeRange spans, nested markup becomes a KeyedIterable with an index-tagged processor, and any
 * other child goes to ErrorReporter.fail. The child list is read again on every call.
 */
package app.ui

class ChildIterator(
    val source: Tree,
    val kind: Int,
    val parent: MarkupNode,
    val processor: Processor
) : Iterator<Node> {

    var index: Int = 0
    /**
     * Read once at construction, so later changes to the source do not update it.
     */
    val size: Int = source.sizeOf()

    override fun hasNext(): Boolean {
        val children = parent.getChildren()
        return children != null && index < children.size
    }

    override fun next(): Node {
        val children = parent.getChildren()
        val child = children?.get(index++)
        return when (child) {
            is ValueHolder23 ->
                NodeRange(source, child.value(), size)
            is MarkupNode ->
                KeyedIterable(source, kind, child, IndexedWrapper(processor, index - 1))
            else -> {
                // decodes the stored error message
                val base = (DecodeSeed.value() xor 0xffffce12.toInt()).toShort()
                val offset = (DecodeSeed.value() xor 0xffff8435.toInt()).toShort()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var position = 0
                while (cursor.hasMore()) {
                    val code = cursor.nextChar()
                    val codec = CharCodec.forChar(code)
                    codes[position] = codec.encode(base + position + codec.decode(code) - offset)
                    position++
                }
                ErrorReporter.fail(String(codes, 0, position))
            }
        }
    }
}
