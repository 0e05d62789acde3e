/*
 * Iterates over the strings in an ElementDescriptor by counting a remaining index down from the
 * size while reading elements from the front, and refuses removal.
 */
package app.ui

class ReverseIndexIterator(
    val source: ElementDescriptor
) : MutableIterator<String>, Marker12 {
    var index = source.size()

    override fun hasNext(): Boolean {
        return index > 0
    }

    /**
     * The size is read again on every call, so the position is size minus the remaining count:
     * with size 3 the calls read elements 0, 1, then 2, after which index is 0 and hasNext is
     * false.
     */
    override fun next(): String {
        val size = source.size()
        val current = index
        index = current - 1
        val reverseIdx = size - current
        return source.elementAt(reverseIdx) as String
    }

    /**
     * Removal always throws UnsupportedOperationException, with a message built by buildMessage.
     */
    override fun remove() {
        val message = buildMessage()
        throw UnsupportedOperationException(message)
    }

    private fun buildMessage(): String {
        val random = Seeds.nextSeed()
        var key = (random and 0x4683) or (random.inv() and 0x4683.inv())
        key = key.toShort().toInt()

        val cp = ""
        val out = IntArray(cp.length)
        val cursor = StringCursor(cp)
        var pos = 0

        while (cursor.hasNextCodePoint()) {
            val cpIndex = cursor.nextCodePointIndex()
            val decoder = CharDecoder.of(cpIndex)
            val raw = decoder.codeAt(cpIndex)
            val mixed = pos xor key
            out[pos] = decoder.decode(raw - mixed)
            pos = (pos and 1) + (pos or 1)
        }

        val takeCount = pos
        return String(out, 0, takeCount)
    }
}
