/*
 * Builds a string by placing the host's name between an embedded prefix and suffix, which are
 * rebuilt from their source text on every call. Four values are drawn in order from SlotStore to
 * set the keys and offsets, so the order of these draws matters.
 */
package app.ui

class StringSourceLambda(
    private val host: Host
) : LambdaBase<String>(0), ValueProducer<String> {

    override fun invoke(): String {
        // Decode the embedded text placed before the host name
        val prefixKey = (SlotStore.nextSlot() xor 0x27BB).toShort()
        val prefixStep = (SlotStore.nextSlot() xor 0x543C).toShort()
        val prefixCodes = IntArray("".length)
        val prefixCursor = CharCursor("")
        var prefixLength = 0
        while (prefixCursor.hasNext()) {
            val codePoint = prefixCursor.next()
            val codec = CharCodec.of(codePoint)
            prefixCodes[prefixLength] =
                codec.encode(((prefixLength * prefixStep) xor prefixKey.toInt()) + codec.decode(codePoint))
            prefixLength++
        }
        val prefix = String(prefixCodes, 0, prefixLength)

        val builder = StringBuilder(prefix)
        // The host name is inserted unchanged between the two rebuilt parts.
        builder.append(host.name())

        // Decode the embedded text placed after the host name
        val suffixKey = (SlotStore.nextSlot() xor 0x5ACD).toShort()
        val suffixOffset = (SlotStore.nextSlot() xor 0x6BB9).toShort()
        val suffixCodes = IntArray("".length)
        val suffixCursor = CharCursor("")
        var suffixLength = 0
        while (suffixCursor.hasNext()) {
            val codePoint = suffixCursor.next()
            val codec = CharCodec.of(codePoint)
            suffixCodes[suffixLength] =
                codec.encode(codec.decode(codePoint) - (suffixKey + suffixLength) - suffixOffset)
            suffixLength++
        }

        return builder.append(String(suffixCodes, 0, suffixLength)).toString()
    }
}
