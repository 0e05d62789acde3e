/*
 * Node that marks the end of a circular chain, since forEachNode starts at head and follows next
 * links until it comes back to this node. hasNext is always false, and reading isEmpty goes
 * through legacyError, which throws an IllegalStateException instead of returning.
 */
package app.ui

internal open class ChainNode2 : ChainNode() {
    override val isEmpty: Boolean
        get() = legacyError
    override val hasNext: Boolean
        get() = false

    /**
     * fn sees every node between head and this, but never this itself; if head already is this
     * node, fn is not called at all.
     */
    fun forEachNode(fn: (ChainNode) -> Unit) {
        val end: ChainNode = this
        var current: ChainNode = head as ChainNode
        while (current != end) {
            fn(current)
            current = current.next
        }
    }

    val legacyError: Nothing
        get() {
            // Decode the error message
            val key = KeySeed.value().let { seed ->
                (((-1968).inv() and seed) or (seed.inv() and 0x7af.inv())).toShort()
            }
            val decoded = IntArray("".length)
            val cursor = CodePointCursor("")
            var index = 0
            while (cursor.hasMore()) {
                val codePoint = cursor.nextCodePoint()
                val codec = GlyphCodec.of(codePoint)
                val value = codec.toIndex(codePoint)
                val mask = key.toInt() xor index
                decoded[index] = codec.fromIndex((mask and value) + (mask or value))
                index = (index and 1) + (index or 1)
            }
            val message = String(decoded, 0, index)
            throw IllegalStateException(message)
        }
}
