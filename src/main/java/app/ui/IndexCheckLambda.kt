/*
 * Checks an index against the adapter read from a StateHolder6. When the index is in range,
 * launches a CollectJob2 for it in the holder's scope and returns true.
 */
package app.ui

class IndexCheckLambda(
    private val holder: StateHolder6
) : (Int) -> Boolean {
    override fun invoke(index: Int): Boolean {
        val adapter = holder.read()
        // The valid range is 0 to itemCount minus one: with itemCount 5, index 4 passes and index
        // 5 fails.
        if (index !in 0..<adapter.itemCount) {
            val prefix = StringDecoder.decode("", (DecodeSeed.value() xor 0x930).toShort())
            val shift = (CipherSeed.value() xor 0xffffbf33.toInt()).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var position = 0
            // Rebuilds the text from its encoded code points.
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val mapper = GlyphMapper.of(codePoint)
                codePoints[position] = mapper.fromIndex(
                    mapper.toIndex(codePoint)
                            - (TextCipher.KEY[position % TextCipher.KEY.size] xor (shift + position))
                )
                position++
            }
            // The failure message joins the index, two text pieces built above and the item count,
            // and ends with ')'.
            Preconditions.fail(
                StringConcat.start(index, prefix, String(codePoints, 0, position))
                    .append(adapter.itemCount)
                    .append(')')
                    .toString()
            )
        }
        // The job gets the same holder and index that were just checked.
        ProcessUtils.launch(holder.scope(), block = CollectJob2(holder, index, null))
        return true
    }
}
