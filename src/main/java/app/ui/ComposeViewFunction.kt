/*
 * Exposes a call to a static method on AndroidComposeView as a zero-argument function bound to a
 * receiver. invoke casts that receiver to AndroidComposeView. The reference name and signature
 * given to the superclass are rebuilt from seed-derived values when the object is constructed.
 */
package app.ui

import androidx.compose.ui.platform.AndroidComposeView

internal class ComposeViewFunction(receiver: Any) : FunctionReferenceImpl(
    0,
    receiver,
    AndroidComposeView::class.java,
    entryName(),
    entrySignature(),
    0,
), Function0<Unit> {
    override fun invoke() {
        AndroidComposeView.`_᫑`(receiver as AndroidComposeView)
    }

    companion object {
        private fun entryName(): String {
            val shift = (SeedGenerator.next() xor 0xffffbee6.toInt()).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = GlyphCodec.of(codePoint)
                // Each code point is moved by shift plus its index within its codec's range.
                codePoints[index] = codec.charOf(shift + index + codec.valueOf(codePoint))
                index++
            }
            return String(codePoints, 0, index)
        }

        private fun entrySignature(): String =
            StringDecoder.decode("", (SeedGenerator2.next() xor 0x7633).toShort(), (SeedGenerator2.next() xor 0x4e44).toShort())
    }
}
