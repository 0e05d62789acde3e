/*
 * Binds a zero-argument reference to AboutActivity.handleAction on a receiver; the public
 * constructor builds the reference's name and signature in decodeArgs, and invoke calls through
 * onFinish.
 */
package app.ui

import com.weltatro.bus.activities.preferences.AboutActivity

class AboutActivityTask private constructor(receiver: Any?, args: Pair<String, String>) :
    FunctionReferenceImpl(
        0,
        receiver,
        AboutActivity::class.java,
        args.first,
        args.second,
        0
    ), Function0<Unit> {
    constructor(receiver: Any?) : this(receiver, decodeArgs())

    public override operator fun invoke(): Unit = onFinish()

    /**
     * Throws if the receiver is null or not an AboutActivity.
     */
    fun onFinish() {
        (receiver as AboutActivity).handleAction()
    }

    companion object {
        // Decodes the referenced function's name and signature.
        private fun decodeArgs(): Pair<String, String> {
            val nameKey = RandomSource2.nextInt()
            val signatureKey = RandomSource2.nextInt()
            // Both key expressions are plain xors: nameKey xor 19541 and signatureKey xor 11856.
            val signature =
                AppInitializer.decode(
                    "",
                    ((nameKey or 19541) and (nameKey.inv() or 19541.inv())).toShort(),
                    (11856.inv() and signatureKey or (signatureKey.inv() and 11856)).toShort()
                )
            val offsetKey = PcgRandom.nextInt()
            val offset = ((-2590).inv() and offsetKey or (offsetKey.inv() and 0xa1d.inv())).toShort()
            val mask = (PcgRandom.nextInt() xor 0xffffd51b.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CharReader("")
            var count = 0
            while (reader.hasNext()) {
                val code = reader.next()
                val decoder = CharDecoder.of(code)
                // Later positions subtract more: index 0 removes offset, and index 1 removes
                // offset + 1.
                val shifted = decoder.toCode(code) - (offset + count)
                // (a and m) + (a or m) equals a + m, so for example 5 and 3 give 1 + 7 = 8.
                codes[count] = decoder.fromCode((shifted and mask.toInt()) + (shifted or mask.toInt()))
                count++
            }
            return Pair(String(codes, 0, count), signature)
        }
    }
}
