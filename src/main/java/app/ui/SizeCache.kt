/*
 * Caches a width and a height per key in two FloatBits stores and answers a query by looking up
 * the constraint's max width and max height separately, then packing the two results. update
 * splits one packed Long into the two floats, and maxMeasure queries with both bounds set to
 * Float.MAX_VALUE. lastKey and cachedValue are plain slots that the class only stores and returns.
 */
package app.ui

class SizeCache {

    companion object {
        const val CACHE_SIZE = 8
    }

    /**
     * The mode is chosen once per instance, and both caches share it.
     */
    private val mode =
        if (Platform.supportsExactMode()) SizeMode.Exact else SizeMode.Loose

    private val widthCache = FloatBits(
        sizeMode = mode
    )

    private val heightCache = FloatBits(
        sizeMode = mode
    )

    private var lastKey = 0L
    private var cachedValue = PackedOffset.Zero

    fun reset() {
        widthCache.clear()
        heightCache.clear()
        lastKey = 0L
    }

    fun maxMeasure(): Long =
        measure(packSize(Float.MAX_VALUE, Float.MAX_VALUE))

    fun measure(constraints: Long): Long {
        val maxWidth = constraints.getMaxWidth()
        val maxHeight = constraints.getMaxHeight()

        // The negated form also catches NaN, so a zero, negative or NaN maximum logs the
        // constraints, and the lookup below still runs.
        if (!(maxWidth > 0f && maxHeight > 0f)) {
            // Decodes the obfuscated message text.
            val seed = (MeasureMessageSeed.value() xor 0xffffad8e.toInt()).toShort()
            val codePoints = IntArray("".length)
            val scanner = CodePointScanner("")
            var i = 0
            while (scanner.hasMore()) {
                val codePoint = scanner.nextCodePoint()
                val codec = GlyphCodec.of(codePoint)
                codePoints[i] = codec.fromInt(codec.toInt(codePoint) - (seed + seed + i))
                i++
            }
            val msg = String(codePoints, 0, i)
            Logger.log(msg + constraints.toStr())
        }

        val w = widthCache.get(maxWidth)
        val h = heightCache.get(maxHeight)

        return packSize(w, h)
    }

    fun update(key: Long, value: Long) {
        // The high 32 bits hold the width's float bits and the low 32 bits hold the height's:
        // 0x3F800000_40000000 stores width 1.0f and height 2.0f.
        widthCache.set(key, Float.fromBits((value shr 32).toInt()))
        heightCache.set(key, Float.fromBits((value and 0xFFFFFFFFL).toInt()))
    }

    fun lastKeyValue(): Long = lastKey
    fun setLastKey(value: Long) {
        lastKey = value
    }

    fun cachedValueOf(): Long = cachedValue
    fun setCachedValue(value: Long) {
        cachedValue = value
    }
}
