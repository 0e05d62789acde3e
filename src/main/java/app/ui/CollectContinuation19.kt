/*
 * Forwards elements from a channel source to a collector after discarding a leading number of
 * them. A negative count is rejected with an IllegalArgumentException before the channel is read.
 */
package app.ui

// Classes: CollectContinuation

@ClassTag
class CollectContinuation(@JvmField val count: Int, @JvmField val channel: ChannelSource<*>) : suspend (ElementCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: ElementCollector<Any?>) {
        var remaining = this.count
        // The error message places the rejected count between two computed text parts.
        if (remaining < 0) {
            val seed = SeedPool.seed1()
            val prefix = StringCipher.decode(
                "",
                (seed xor 0xffffb936.toInt()).toShort(),
                (SeedPool.seed1() xor 0xffffa03e.toInt()).toShort()
            )
            val key = (Seeds.seed2() xor 0xffffdd87.toInt()).toShort().toInt()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var length = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // Each value is shifted down by the key plus its position.
                codePoints[length] = codec.fromValue(codec.toValue(codePoint) - (key + length))
                length++
            }
            throw IllegalArgumentException(StringHelper.concatIntBetween(remaining, prefix, String(codePoints, 0, length)).toString())
        }
        // Skips the first `count` elements before forwarding the rest
        if (remaining > 0) {
            val skipped = this.channel.iteratorSource()
            while (skipped.hasMore()) {
                skipped.next()
                remaining -= 1
                // Stops once exactly count elements are consumed, so count 2 reads two elements
                // and breaks with remaining 0. If the channel ends first, the loop exits with
                // remaining still above zero.
                if (remaining == 0) {
                    break
                }
            }
        }
        // A second iterator source is requested, and everything it yields is emitted in order.
        val rest = this.channel.iteratorSource()
        while (rest.hasMore()) {
            collector.emit(rest.next())
        }
    }
}
