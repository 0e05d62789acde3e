/*
 * Holds a transform pipeline and reports itself never ready. With debug flags on, its text is the
 * pipeline's transform of a string decoded with two seed-derived keys; otherwise it is the default
 * object text.
 */
package app.ui

class WrappedValue(override val pipeline: TransformPipeline) : Recomposer2 {
    /**
     * Fixed false; no state of this class makes it true.
     */
    override val isReady: Boolean
        get() = false

    override fun toString(): String {
        if (DebugFlags.isEnabled()) {
            val seed = Seeds.seed()
            // The two keys each take a separate seed and are cut to 16 bits.
            val inv = (((-29251).inv() and seed) or (seed.inv() and 0x7242.inv())).toShort()
            val seed2 = Seeds.seed()
            val inv2 = (((-28990).inv() and seed2) or (seed2.inv() and 0x713d.inv())).toShort()
            var i = 0
            // Decode the format string handed to the pipeline
            val codePoints = IntArray("".length)
            val cursor = StringCursor("")
            while (cursor.hasNext()) {
                val cp = cursor.nextCode()
                val decoder = CharDecoder.forCode(cp)
                // The sum (inv and i) plus (inv or i) equals inv plus i, so each step subtracts
                // inv, the position and inv2 from the offset.
                codePoints[i] = decoder.toChar(decoder.offset(cp) - ((inv.toInt() and i) + (inv.toInt() or i)) - inv2)
                i++
            }
            return pipeline.transform(String(codePoints, 0, i))
        }
        // Without debug flags the pipeline is not used.
        return super.toString()
    }
}
