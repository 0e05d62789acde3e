package app.ui

/**
 * Each call binds x to the holder's canvas under a decoded key, then stores y on the result under
 * a decoded property name; no state is kept between calls.
 */
class ScaleAction(
    val x: Float,
    val y: Float
) : (TransitionHolder2) -> Unit {
    override operator fun invoke(holder: TransitionHolder2) {
        // Decode the tag key from its obfuscated form
        val tagKey = (StringKeys.value() xor 0x1396).toShort()
        // The array is sized by UTF-16 length, which is never less than the code point count, so
        // tagLength stays in bounds; only the first tagLength entries are used.
        val tagCodes = IntArray("majohrbb;YZY_l>d".length)
        val tagReader = CodePointReader("majohrbb;YZY_l>d")
        var tagLength = 0
        while (tagReader.hasMore()) {
            val codePoint = tagReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // The key is XORed with the position, so the same character shifts differently at each
            // index.
            tagCodes[tagLength] = codec.encode(codec.decode(codePoint) - (tagKey.toInt() xor tagLength))
            tagLength++
        }
        // The result of getTag is not kept.
        holder.getTag(String(tagCodes, 0, tagLength))
        val canvas = holder.getCanvas()

        // Decode the key used to bind the x value
        val bindMask = (StringMasks.value() xor 0xffff8a5d.toInt()).toShort()
        val bindCodes = IntArray(":59".length)
        val bindReader = CodePointReader(":59")
        var bindLength = 0
        while (bindReader.hasMore()) {
            val codePoint = bindReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // Each code point gets twice the mask plus its index added.
            bindCodes[bindLength] = codec.encode(bindMask.toInt() + bindMask.toInt() + bindLength + codec.decode(codePoint))
            bindLength++
        }
        val bindKey = String(bindCodes, 0, bindLength)
        // The returned binding receives the y value at the end of invoke.
        val scaled = ValueBinding.bind(x, canvas, bindKey, holder)
        val yValue = FloatValue.of(y)

        // Decode the property name the y value is stored under
        val propertyMask = (StringMasks.value() xor 0xffff8aef.toInt()).toShort()
        val propertyOffset = (StringMasks.value() xor 0xffffeb10.toInt()).toShort()
        val propertyCodes = IntArray("XKa".length)
        val propertyReader = CodePointReader("XKa")
        var propertyLength = 0
        while (propertyReader.hasMore()) {
            val codePoint = propertyReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // Like the bind key, each shift depends on position, here adding mask, offset and
            // index.
            propertyCodes[propertyLength] = codec.encode(propertyMask.toInt() + propertyLength + codec.decode(codePoint) + propertyOffset.toInt())
            propertyLength++
        }
        scaled.put(String(propertyCodes, 0, propertyLength), yValue)
    }
}
