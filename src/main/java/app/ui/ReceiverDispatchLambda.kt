/*
 * Exposes StateHolder11.refresh as a () -> Unit function reference bound to the constructor's
 * receiver. The name and signature strings are decoded while the reference is constructed.
 */
package app.ui

import kotlin.jvm.internal.FunctionReferenceImpl

class ReceiverDispatchLambda(obj: Any?) : FunctionReferenceImpl(
    0, obj, StateHolder11::class.java, decodeName(), decodeSignature(), 0
), () -> Unit {

    fun resetState() {
        // This throws ClassCastException if the receiver given to the constructor is not a
        // StateHolder11.
        StateHolder11.refresh(receiver as StateHolder11)
    }

    override fun invoke() {
        resetState()
    }

    private companion object {
        fun decodeName(): String {
            return ZipEntryVerifier.decryptWithKey("", (SeedGenerator2.nextState() xor 0x503a).toShort())
        }

        fun decodeSignature(): String {
            val key = (PcgRandom.nextInt() xor 0xffffd1f6.toInt()).toShort()
            val iArr = IntArray("".length)
            val stringCursor = StringCursor("")
            var i = 0
            while (stringCursor.hasNext()) {
                val next = stringCursor.next()
                val mapper = CodePointMapper.of(next)
                // Each code point is lowered by key xor its index, so the key is subtracted whole
                // at index 0.
                iArr[i] = mapper.fromValue(mapper.toValue(next) - (key.toInt() xor i))
                i++
            }
            return String(iArr, 0, i)
        }
    }
}
