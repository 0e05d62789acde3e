/*
 * Holds a closed integer interval whose start is at least 1 and no greater than its end, and
 * rejects any other pair at construction through Checks.fail. Both the error text and toString are
 * assembled from decoded text pieces joined around start and endInclusive.
 */
package app.ui

/**
 * 整数闭区间，要求 1 <= start <= endInclusive。
 */
data class IntInterval(val start: Int = 1, val endInclusive: Int = Int.MAX_VALUE) : RangeSpec {
    init {
        // The range 1..endInclusive includes both bounds: IntInterval(0, 5) and IntInterval(4, 3)
        // fail, IntInterval(3, 3) passes, and any endInclusive below 1 makes every start fail.
        if (start !in 1..endInclusive) {
            val builder = StringBuilder(
                KeyedDecoder.decode("", (SeedSource.seed() xor 0xffffa10f.toInt()).toShort())
            ).append(start)
            val key = (SeedGenerator.seed() xor 0xffffaf0f.toInt()).toShort()
            val step = (SeedGenerator.seed() xor 0xffff8f7c.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            // 解码区间错误提示的中间部分
            while (cursor.hasNext()) {
                val c = cursor.next()
                val codec = CharCodec.forChar(c)
                // Each code is reduced by a KeyTable entry, picked cyclically by index modulo the
                // table size and xored with index * step + key.
                codes[index] = codec.fromCode(
                    codec.codeOf(c) - (KeyTable.values[index % KeyTable.values.size] xor (index * step + key))
                )
                index++
            }
            Checks.fail(builder.append(String(codes, 0, index)).append(endInclusive).toString())
        }
    }

    override fun toString(): String {
        val key = (SeedGenerator.seed() xor 0xffffd96b.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        // 解码开头部分
        while (cursor.hasNext()) {
            val c = cursor.next()
            val codec = CharCodec.forChar(c)
            codes[index] = codec.fromCode(key + key + key + index + codec.codeOf(c))
            index++
        }
        val prefix = String(codes, 0, index)
        // The builder holds the prefix, start and the decoded separator; it is handed with
        // endInclusive and ')' to StringHelper.finish, whose result is returned.
        return StringHelper.finish(
            StringBuilder(prefix).append(start)
                .append(
                    CharDecoder.decode(
                        "",
                        (SeededRandom.seed() xor 0xfffffb34.toInt()).toShort(),
                        (SeededRandom.seed() xor 0xffffcb5a.toInt()).toShort(),
                    )
                ),
            endInclusive,
            ')',
        )
    }
}
