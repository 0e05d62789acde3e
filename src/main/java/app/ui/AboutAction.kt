/*
 * Wraps AboutActivity.handle as a zero-argument function reference bound to a receiver, so calling
 * it runs handle on that receiver. The name and signature given to the reference are built from
 * seed-derived keys when each instance is created.
 */
package app.ui

import com.weltatro.bus.activities.preferences.AboutActivity
import kotlin.jvm.internal.FunctionReferenceImpl

class AboutAction(receiver: Any?) : FunctionReferenceImpl(0, receiver, AboutActivity::class.java, decodeName(), decodeSignature(), 0), () -> Unit {
    companion object {
        private fun decodeName(): String {
            val key = (SlotStore.slot() xor 0x1b93).toShort()
            return StringDecoder.decodeLegacy("", key)
        }

        // Decodes the referenced member signature code point by code point.
        private fun decodeSignature(): String {
            val seedA = CipherSeed.value()
            // Since (-6804).inv() is 0x1a93, this is ~(seedA xor 0x1a93) cut to 16 bits; b below
            // follows the same pattern with 0x7231.
            val a = (((-6804).inv() and seedA) or (seedA.inv() and 0x1a93.inv())).toShort()
            val seedB = CipherSeed.value()
            val b = (((-29234).inv() and seedB) or (seedB.inv() and 0x7231.inv())).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val code = reader.nextCodePoint()
                val codec = CharCodec.forCodePoint(code)
                val mask = StringDecoder.MASKS[index % StringDecoder.MASKS.size]
                codes[index] = codec.fromCode((mask.toInt() xor (a + a + index * b)) + codec.toCode(code))
                index++
            }
            return String(codes, 0, index)
        }
    }
    override fun invoke() {
        // A null receiver, or one that is not an AboutActivity, makes this cast throw.
        AboutActivity.handle((receiver as AboutActivity))
    }
}
