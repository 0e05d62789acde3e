/*
 * Draw action that, when invoked with an AnimationTarget, sets the target's text and then threads
 * its canvas through three BitMath.compute calls for top, left and right before drawing with
 * bottom.
 */
package app.ui

class QuadDrawAction(val top: Float, val left: Float,
                     val right: Float, val bottom: Float) : LambdaBase<Unit>(1),
    SingleArgFunction {
    /**
     * The cast throws if the argument is null or not an AnimationTarget.
     */
    override fun invoke(p: Any?) {
        applyTo(p as AnimationTarget)
    }

    fun applyTo(target: AnimationTarget) {
        val nameKey = (KeySeed.seed() xor 0x151c).toShort()
        val nameOffset = (KeySeed.seed() xor 0x14fd).toShort()
        val nameCodes = IntArray("".length)
        val nameReader = CodeReader("")
        var nameIndex = 0
        while (nameReader.hasMore()) {
            val code = nameReader.next()
            val codec = CharCodec.forCode(code)
            // Each code point moves within its codec by the key plus its position minus the
            // offset.
            nameCodes[nameIndex] = codec.fromIndex(nameKey + nameIndex + codec.toIndex(code) - nameOffset)
            nameIndex++
        }
        target.setText(String(nameCodes, 0, nameIndex))
        val canvas = target.getCanvas()
        val topName = TextDecoder.decodeWithKeys("", (OffsetSeed.seed() xor 0x6895).toShort(),
            (OffsetSeed.seed() xor 0x1b6).toShort())
        // Each compute takes the previous step's result, so top, left and right are applied in
        // that fixed order.
        val withTop = BitMath.compute(top, canvas, topName, target)
        val leftKey = (MaskSeed.seed() xor 0xffffcba8.toInt()).toShort()
        val leftCodes = IntArray("".length)
        val leftReader = CodeReader("")
        var leftIndex = 0
        while (leftReader.hasMore()) {
            val code = leftReader.next()
            val codec = CharCodec.forCode(code)
            leftCodes[leftIndex] = codec.fromIndex(codec.toIndex(code) - (leftKey + leftKey + leftIndex))
            leftIndex++
        }
        val leftName = String(leftCodes, 0, leftIndex)
        val withLeft = BitMath.compute(left, withTop, leftName, target)
        val rightName = CryptoUtil.decode("", (KeySeed.seed() xor 0x923).toShort())
        val withRight = BitMath.compute(right, withLeft, rightName, target)
        // Bottom is boxed before being passed to draw alongside the last computed result.
        val floats = BoxedFloat.of(bottom)
        withRight.draw(TextDecoder.unmask("", (KeySeed.seed() xor 0x17c2).toShort()), floats)
    }
}
