/*
 * Wraps a bound AndroidComposeView as a one-argument function from Level2 to Boolean that forwards
 * the argument's depth to a static method on that view class. The reference name and signature
 * come from the companion decoders when the object is built.
 */
package app.ui

import androidx.compose.ui.platform.AndroidComposeView

class AttachedCheck(receiver: Any) : FunctionReferenceImpl(1, receiver, AndroidComposeView::class.java, decodeName(), decodeSignature(), 0), Function1<Level2, Boolean> {
    override fun invoke(p1: Level2): Boolean {
        // The receiver given at construction must be an AndroidComposeView, or this cast throws
        // ClassCastException.
        return AndroidComposeView.`_᫃᫊`((receiver as AndroidComposeView), p1.depth())
    }

    companion object {
        private fun decodeName(): String {
            return StringCodec.decode("", (RandomSource2.nextValue() xor 0x3819).toShort(), (RandomSource2.nextValue() xor 0x3a6).toShort())
        }

        private fun decodeSignature(): String {
            var position = 0
            val key = (Seeds.nextValue() xor -0x4832).toShort()
            // There is one slot per UTF-16 unit of the source, and each code point fills one slot,
            // so count never exceeds the array size.
            val array: IntArray = IntArray("".length)
            var count = 0
            val cursor = StringCursor("")
            while (cursor.hasNext()) {
                val codePoint = cursor.nextCodePoint()
                val decoder = CharDecoder.entry(codePoint)
                // The key is added three times, plus the output index and the decoder's offset, so
                // each character's position feeds into its decoded value.
                val decoded = decoder.decodeChar(key + key + key + position + decoder.offset(codePoint))
                array[count++] = decoded
                ++position
            }
            return String(array, 0, count)
        }
    }
}
