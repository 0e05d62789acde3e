/*
 * Runs one step on an AnimationTarget. It sets a matrix step, then passes red, green and blue in
 * turn through HashUtil.mix, each call taking the previous call's result. It then stores the alpha
 * value, wrapped by FloatDp.of, on the final result with put.
 */
package app.ui

class ChannelScaleAdapter(
    private val red: Float,
    private val green: Float,
    private val blue: Float,
    private val alpha: Float
) : (AnimationTarget) -> Unit {

    /**
     * Lets the adapter be passed wherever an (AnimationTarget) -> Unit function is expected; it
     * only delegates to apply.
     */
    override fun invoke(target: AnimationTarget) {
        apply(target)
    }

    fun apply(target: AnimationTarget) {
        target.setMatrixStep(ZipEntryVerifier.decryptOther("", (PcgRandom.nextValue() xor 0xfffffb6b.toInt()).toShort(), (PcgRandom.nextValue() xor 0xffffe252.toInt()).toShort()))
        val canvas = target.currentCanvas()
        val firstKey = StringCrypt.decode("", (SeedSource.value() xor 0xffff9dc8.toInt()).toShort())
        val r = HashUtil.mix(red, canvas, firstKey, target)

        // Decodes the obfuscated string one character at a time
        val shift = (PcgRandom.nextValue() xor 0xffffb709.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var i = 0
        while (cursor.hasNext()) {
            val c = cursor.next()
            val codec = CharCodec.forChar(c)
            // Each character's code is lowered by shift xor its position, so the amount subtracted
            // changes from one character to the next; with shift 3, index 1 subtracts 2.
            codes[i] = codec.charOf(codec.codeOf(c) - (shift.toInt() xor i))
            i++
        }
        val decoded = String(codes, 0, i)

        val s = HashUtil.mix(green, r, decoded, target)
        val m = HashUtil.mix(blue, s, ZipEntryVerifier.decryptThird("", (SeedGenerator.value() xor 0xffff900f.toInt()).toShort()), target)

        val colorFilter = FloatDp.of(alpha)

        m.put(ReflectionUtils2.decryptOther("", (PcgRandom.nextValue() xor 0xffff9ac9.toInt()).toShort(), (PcgRandom.nextValue() xor 0xfffffa6b.toInt()).toShort()), colorFilter)
    }
}
