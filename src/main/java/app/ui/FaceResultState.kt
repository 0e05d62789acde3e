/*
 * Holds one face validation result as a task state; equality and hashing come from that result.
 */
package app.ui

import com.weltatro.cava.steps.stepup.face.FaceValidationResult

internal data class FaceResultState(
    val result: FaceValidationResult
) : TaskConstants() {
    /**
     * Returns a decoded prefix, then the result, then a decoded suffix; the decode arguments come
     * from seed and key values read on each call.
     */
    override fun toString(): String {
        val seed = CipherSeed.value()
        val builder = StringBuilder(
            MessageDecoder.decode("", ((27710.inv() and seed) or (seed.inv() and 0x6c3e)).toShort())
        ).append(result)
        val key = CipherKey.value()
        return builder.append(
            LabelDecoder.decode(
                "",
                (((-11842).inv() and key) or (key.inv() and 0x2e41.inv())).toShort(),
                (CipherKey.value() xor 0xffffe415.toInt()).toShort()
            )
        ).toString()
    }
}
