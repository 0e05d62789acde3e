/*
 * Wraps a keyed context as a request whose scopeContext returns it unchanged; toString decodes a
 * fixed prefix with a mask derived from NameSeed, then appends the context and a closing
 * parenthesis.
 */
package app.ui

internal class DescribedContext(@JvmField val context: KeyedContext) : Request2 {
    override fun toString(): String {
        val key = NameSeed.value()
        val mask = ((key or -30447) and (key.inv() or 30446)).toShort()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val code = cursor.nextCodePoint()
            val decoder = CharDecoder.forCode(code)
            codes[count] = decoder.decode(decoder.key(code) - (mask + mask + count))
            count++
        }
        return StringBuilder(String(codes, 0, count)).append(scopeContext()).append(')').toString()
    }

    override fun scopeContext(): KeyedContext {
        return context
    }
}
