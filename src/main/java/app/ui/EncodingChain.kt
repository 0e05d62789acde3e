/*
 * Adds an encoding header to outgoing requests that lack it and, for responses that carry a
 * matching scheme, rebuilds the body through the registered source for that scheme. proxyFor is
 * the entry point: it checks the request, forwards it through the chain, and hands the result to
 * findSourceFor. findSource matches sources to schemes without regard to case. encodingName is
 * computed once at construction and joins every source's encoding into the header value.
 */
package app.ui

open class EncodingChain(vararg val sources: EncodingSource) :
    EncodingProvider {
    fun findSourceFor(r: DispatchResult): DispatchResult {
        if (!r.isValid()) return r
        val spec = r.request()
        val seed = SeedBank.take()
        // (a or b) and (a.inv() or b.inv()) equals a xor b, so s is the seed XORed with 0x75b8,
        // truncated to 16 bits.
        val s = ((seed or 0x75b8) and (seed.inv() or 30136.inv())).toShort().toInt()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val glyphs = GlyphMap.of(codePoint)
            val value = glyphs.decode(codePoint)
            val mask = KeyTable.MASKS[count % KeyTable.MASKS.size].toInt()
            val step = (s and s) + (s or s)
            // (step and count) + (step or count) equals step + count; with s = 3, step = 6, and
            // count = 2 gives 2 + 6 = 8.
            codePoints[count] = glyphs.encode((mask xor (step and count) + (step or count)) + value)
            var carry = 1
            // Increments count by one through carry propagation, so count is both the write index
            // and the final length.
            while (carry != 0) {
                val sum = count xor carry
                carry = (count and carry) shl 1
                count = sum
            }
        }
        val headerName = String(codePoints, 0, count)
        // Returns r unchanged when the header is absent or no source handles its scheme.
        val scheme = r[headerName] ?: return r
        val seedSource = findSource(scheme) ?: return r
        val decoded = seedSource.getSeed(spec.encoded).decodeUtf()
        val builder = r.seed().next(headerName)
        val firstSeed = Seeds.current()
        val secondSeed = Seeds.current()
        return builder.next(SymbolCipher.decode("", (14564.inv() and firstSeed or (firstSeed.inv() and 0x38e4)).toShort(), (10102.inv() and secondSeed or (secondSeed.inv() and 0x2776)).toShort()))
            .seedOf(DispatchBody.encode(decoded, spec.mediaType, -1L))
            .finish()
    }

    fun findSource(scheme: String) = sources.firstOrNull { it.encoding.equals(scheme, ignoreCase = true) }

    override fun proxyFor(chain: ProxyChain): DispatchResult {
        if (!sources.isEmpty()) {
            val request = chain.proxy()
            val s = (Constants.next() xor 0xffff955a.toInt()).toShort().toInt()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val glyphs = GlyphMap.of(codePoint)
                var value = glyphs.decode(codePoint)
                val step = (s and s) + (s or s)
                var sum = (step and s) + (step or s) + count
                while (value != 0) {
                    val next = sum xor value
                    value = (sum and value) shl 1
                    sum = next
                }
                codePoints[count] = glyphs.encode(sum)
                // (count and 1) + (count or 1) equals count + 1.
                count = (count and 1) + (count or 1)
            }
            val headerName = String(codePoints, 0, count)
            if (request[headerName] == null) {
                return findSourceFor(chain.forward(chain.proxy().rebuild().nextEncoding(headerName, encodingName).build()))
            }
        }
        return chain.forward(chain.proxy())
    }

    val encodingName: String = sources.map { it.encoding }.let { names ->
        val seed = Seeds.current()
        names.joinToString(TextCipher.decode("", (28802.inv() and seed or (seed.inv() and 0x7082)).toShort(), (Seeds.current() xor 0x1f8e).toShort()))
    }
}
