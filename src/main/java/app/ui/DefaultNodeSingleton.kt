/*
 * Stands as a single shared range spec whose encode passes the value read for node kind 0 to the
 * emitter, and whose describe builds its own label for that kind and defers to the base class for
 * every other kind.
 */
package app.ui

object DefaultNodeSingleton : AbstractRangeSpec(0, 1, 1, null) {

    override fun encode(node: ValueSource3, hash: Writer<*>, size: Emitter, weight: RippleListener) {
        size.emit(node.read(NodeKind.of(0)))
    }

    override fun describe(kind: Int): String {
        if (NodeKind.matches(kind, NodeKind.of(0))) {
            // Decodes the stored label.
            val key = (SeedAlpha.value() xor 0x674).toShort()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var i = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val codec = CharCodec.of(codePoint)
                // Each code point is shifted by the key xor its index, so position 0 uses the key
                // itself and position 1 uses key xor 1.
                codes[i] = codec.fromValue((key.toInt() xor i) + codec.toValue(codePoint))
                i++
            }
            return String(codes, 0, i)
        }
        // Kinds that do not match kind 0 get the inherited description.
        return super.describe(kind)
    }

    fun kind(): Int = NodeKind.of(0)
}
