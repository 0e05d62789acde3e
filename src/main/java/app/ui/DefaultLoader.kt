/*
 * Exposes ChannelRef.collectInto as a three-argument function reference object, whose name and
 * signature strings come from the two helpers below. Invoking it forwards the channel, sink and
 * value to that method unchanged.
 */
package app.ui

// Classes: DefaultLoader

object DefaultLoader : BaseFunctionReference(3, ChannelRef::class.java, DefaultLoader_getName(), DefaultLoader_getSignature(), 0), Function3<ChannelRef<*>, ChannelSink<*>, Any?, Unit> {
    override fun invoke(channel: ChannelRef<*>, sink: ChannelSink<*>, value: Any?) {
        ChannelRef.collectInto(channel, sink, value)
    }
}

// Decodes the referenced function's name
fun DefaultLoader_getName(): String {
    val offset = (Seeds.seed2() xor 0xffffa89e.toInt()).toShort().toInt()
    val shift = (Seeds.seed2() xor 0xffffc97e.toInt()).toShort().toInt()
    val codePoints = IntArray("".length)
    val reader = CodePointReader("")
    var length = 0
    while (reader.hasNext()) {
        val codePoint = reader.nextCodePoint()
        val codec = GlyphCodec.forCodePoint(codePoint)
        val value = codec.toValue(codePoint)
        // Subtracts the offset plus position and adds the shift; with offset 5, shift 2 and
        // position 1, a value of 100 becomes 100 - 6 + 2 = 96.
        codePoints[length] = codec.fromValue(value - (offset + length) + shift)
        length++
    }
    return String(codePoints, 0, length)
}

// Decodes the referenced function's signature
fun DefaultLoader_getSignature(): String {
    val mask = (SeedSource.seed() xor 0xffffefdc.toInt()).toShort().toInt()
    val factor = (SeedSource.seed() xor 0xffffe82a.toInt()).toShort().toInt()
    val codePoints = IntArray("".length)
    val reader = CodePointReader("")
    var length = 0
    while (reader.hasNext()) {
        val codePoint = reader.nextCodePoint()
        val codec = GlyphCodec.forCodePoint(codePoint)
        // Subtracts position times factor, xored with mask; at position 0 the product is 0, so
        // exactly the mask is subtracted.
        codePoints[length] = codec.fromValue(codec.toValue(codePoint) - ((length * factor) xor mask))
        length++
    }
    return String(codePoints, 0, length)
}
