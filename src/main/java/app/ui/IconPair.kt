/*
 * Combines two TextListener instances into one that forwards attach and bind to first and then to
 * second, in that order. Its timeout prefers a merge of both timeouts and falls back to the first
 * one's. Equality, hashing and the text form all use both members plus that computed timeout.
 */
package app.ui

class IconPair(@JvmField val first: TextListener,
               @JvmField val second: TextListener) : TextListener {
    override fun attach(
        scope: ActivityJob
    ) {
        first.attach(scope)
        second.attach(scope)
    }

    override fun bind(holder: ValueStore) {
        first.bind(holder)
        second.bind(holder)
    }

    /**
     * If second has a timeout, first's is merged into it. When second has none, or the merge gives
     * null, first.timeout() is returned, and that may itself be null.
     */
    override fun timeout(): Timeout? {
        second.timeout()?.let {
            it.merge(first.timeout())?.let {
                return it
            }
        }

        return first.timeout()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as IconPair

        // timeout() is recomputed on both sides, so each comparison calls every listener's timeout
        // again.
        return first == other.first && second == other.second && timeout() == other.timeout()
    }

    override fun hashCode(): Int {
        // Mixes the two member hashes with factor 31, scales the result by 32 and adds the timeout
        // hash, or 0 when it is null; this uses the same three values equals checks.
        return 32 * (31 * first.hashCode() + second.hashCode()) + (timeout()?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val builder = StringBuilder().append(first)
        val s = (Seeds.nextSeed() xor 0xffffea7e.toInt()).toShort()
        val chars = IntArray("".length)
        val cursor = StringCursor("")
        var i = 0
        while (cursor.hasMore()) {
            val codePoint = cursor.nextCodePoint()
            val decoder = CharDecoder.forCodePoint(codePoint)
            chars[i] = decoder.toCode(s + s + i + decoder.offsetOf(codePoint))
            i++
        }
        // The text is first, then the string built by the loop, then second and a closing
        // parenthesis.
        return builder.append(String(chars, 0, i)).append(second).append(')').toString()
    }

}
