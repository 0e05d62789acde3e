/*
 * Holds a result provider, a code and a flag. create copies the three into a new BatchSnapshot,
 * and update writes them into an existing one. toString joins decoded text pieces with the field
 * values.
 */
package app.ui

data class ResultBatch(
    val result: ValueProvider3<List<Placeable>>,
    val code: Int,
    val flag: Boolean
) : AbstractKeyedHolder<BatchSnapshot>() {

    public override fun toString(): String {
        // The opening text comes from StringDecoder with two seed-derived keys, and result is
        // appended after it.
        val builder = StringBuilder(
            StringDecoder.decode(
                "",
                (ValueSerializer.nextSeed() xor 0x18fe).toShort(),
                (ValueSerializer.nextSeed() xor 0x2c64).toShort()
            )
        ).append(result)
        val shift = (SeedSource2.nextState() xor 0x1bd7).toShort()
        // The array is sized by the source's char count, which is never less than its code-point
        // count, so index stays in bounds.
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val codec = GlyphCodec.of(codePoint)
            // Each code point is shifted back within its codec by shift + shift + index: with
            // shift 3 at index 2, it moves back 8.
            codes[index] = codec.fromOffset(codec.toOffset(codePoint) - (shift + shift + index))
            index++
        }
        // Only the first index entries are used, which matters when a code point takes two chars.
        val withCode = builder.append(String(codes, 0, index)).append(code)
        val mask = (SeedSource3.nextSeed() xor 0xffff9f75.toInt()).toShort()
        val codes2 = IntArray("".length)
        val reader2 = CodePointReader("")
        var index2 = 0
        while (reader2.hasNext()) {
            val codePoint = reader2.nextCodePoint()
            val codec = GlyphCodec.of(codePoint)
            // Here the offset is mask xor index: with mask 5 at index 1, it moves back 4.
            codes2[index2] = codec.fromOffset(codec.toOffset(codePoint) - (mask.toInt() xor index2))
            index2++
        }
        // appends the flag and the closing character, then builds the string
        return ToStringSupport.finish(withCode.append(String(codes2, 0, index2)), flag, ')')
    }

    override fun inspect(target: AnimationTarget) {
        // no-op
    }

    override fun create(): BatchSnapshot {
        return BatchSnapshot(result, code, flag)
    }

    /**
     * All three fields are overwritten, so the snapshot matches this batch afterwards.
     */
    override fun update(snapshot: BatchSnapshot) {
        snapshot.result = result
        snapshot.code = code
        snapshot.flag = flag
    }

}
