/*
 * Defines a request whose only constructor parameter is the route. The other BaseRequest arguments
 * are fixed, and three of them are resolved through LabelResolver from labels decoded with
 * seed-derived keys. The toString override produces a decoded prefix, then the route, then a
 * decoded suffix.
 */
package app.ui

data class StyleConfig(
    override val route: ActivityRoute? = ActivityRoute.DEFAULT_ROUTE,
) : BaseRequest(
        flag =
            SeedGenerator.seed().let { seed ->
                LabelResolver.resolve(
                    KeyTable.decodeLabel("", ((seed or -8302) and (seed.inv() or 8301)).toShort()),
                )
            },
        item =
            SeedProvider.seed().let { seed ->
                LabelResolver.resolve(
                    CryptoUtil.decodeLabel("", ((seed or -2547) and (seed.inv() or 2546)).toShort()),
                )
            },
        attempt = CachedIntegers.DEFAULT_VALUE,
        type =
            SeedSource.seed().let { seed ->
                LabelResolver.resolve(
                    CharDecoder.decodeLabel("", ((seed or -13289) and (seed.inv() or 13288)).toShort()),
                )
            },
        routeValue = ActivityRoute.BASE_ROUTE,
    ) {
    // The label prefix is decoded code point by code point at runtime.
    override fun toString(): String {
        // Two seed-derived values drive the decode. Each code point's codec offset is increased by
        // shift, offset and its index, then mapped back to a code point.
        val shift = (SeedTable.seed() xor 31701).toShort()
        val offset = (SeedTable.seed() xor 4911).toShort()
        val decoded = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            val value = codec.toOffset(codePoint)
            decoded[index] = codec.fromOffset(shift + index + value + offset)
            index++
        }
        val prefix = String(decoded, 0, index)
        // This replaces the generated data-class toString, so only the route appears, placed
        // between the decoded prefix and the suffix from CacheUtils.
        return StringBuilder(prefix)
            .append(route)
            .append(CacheUtils.decodeLabel("", (SeedGenerator.seed() xor 0xffffc8e8.toInt()).toShort()))
            .toString()
    }
}
