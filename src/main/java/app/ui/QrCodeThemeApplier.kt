/*
 * Writes four float values into an AnimationTarget. It names the target, then adds left, top and
 * right to its properties through chained PropertyWriter.putFloat calls, and finally puts bottom,
 * wrapped by FloatDp.constructorValue, into the map returned by the last write. Each property key
 * is produced at run time by shifting the code points of a string.
 */
package app.ui

@ClassMetadata
class QrCodeThemeApplier(
    @JvmField val left: Float,
    @JvmField val top: Float,
    @JvmField val right: Float,
    @JvmField val bottom: Float,
) : LambdaBase(1), OneArgFunction {

    override fun invoke(target: Any?): Any? {
        applyTo(target as AnimationTarget)
        return UnitValue.INSTANCE
    }

    fun applyTo(target: AnimationTarget) {
        target.setName(StringDecoder.decodePair("", (CipherSeed.value() xor 0x698a).toShort(),
                (CipherSeed.value() xor 0xfaf).toShort()))
        val properties = target.getProperties()
        val leftKey = TextDecoder.decode("", (MaskSeed.value() xor 0xffffd8e9.toInt()).toShort(),
                (MaskSeed.value() xor 0xffffd97b.toInt()).toShort())
        // Each putFloat call receives the previous call's result as its properties argument, so
        // the writes must run in this order.
        val withLeft = PropertyWriter.putFloat(left, properties, leftKey, target)
        val topShift = (MaskSeed.value() xor 0xffff9972.toInt()).toShort()
        val topCodes = IntArray("".length)
        val topReader = CodePointReader("")
        var topCount = 0
        while (topReader.hasNext()) {
            val ch = topReader.next()
            val mapper = CharMapper.of(ch)
            // Each code point is lowered by topShift plus its index.
            topCodes[topCount] = mapper.fromCode(mapper.toCode(ch) - (topShift + topCount))
            topCount++
        }
        val topKey = String(topCodes, 0, topCount)
        val withTop = PropertyWriter.putFloat(top, withLeft, topKey, target)
        val rightShift = (ShiftSeed.value() xor 0xffffb977.toInt()).toShort()
        val rightCodes = IntArray("".length)
        val rightReader = CodePointReader("")
        var rightCount = 0
        while (rightReader.hasNext()) {
            val ch = rightReader.next()
            val mapper = CharMapper.of(ch)
            // Here the shift is rightShift xor the index, and it is added rather than subtracted.
            rightCodes[rightCount] = mapper.fromCode((rightShift.toInt() xor rightCount) + mapper.toCode(ch))
            rightCount++
        }
        val rightKey = String(rightCodes, 0, rightCount)
        val withRight = PropertyWriter.putFloat(right, withTop, rightKey, target)
        val bottomValue = FloatDp.constructorValue(bottom)
        val bottomShift = (OffsetSeed.value() xor 0xffffd1ac.toInt()).toShort()
        val bottomCodes = IntArray("".length)
        val bottomReader = CodePointReader("")
        var bottomCount = 0
        while (bottomReader.hasNext()) {
            val ch = bottomReader.next()
            val mapper = CharMapper.of(ch)
            bottomCodes[bottomCount] = mapper.fromCode(mapper.toCode(ch)
                    - (KeyTable.value[bottomCount % KeyTable.value.size] xor (bottomShift + bottomCount)))
            bottomCount++
        }
        // Bottom is stored with put on the last returned map, not through putFloat, and it uses
        // the wrapped value.
        withRight.put(String(bottomCodes, 0, bottomCount), bottomValue)
    }
}
