/*
 * A bound no-argument function that runs its receiver as a StateUpdater.Target. Its reference name
 * and signature strings are built by companion functions, because the superclass constructor takes
 * them as arguments.
 */
package app.ui

internal class ReceiverFunction(receiver: Any?) :
    BoundFunctionReference(0, receiver, StateUpdater.Target::class.java, referenceName(), referenceSignature(), 0),
    () -> Unit
{
    // Casts the stored receiver, so a receiver of any other type throws ClassCastException here.
    override fun invoke() {
        (receiver as StateUpdater.Target).run()
    }

    private companion object {
        fun referenceSignature(): String {
            // Both the offset and the step come from one key xor a constant, cut to Short.
            val offset = (SignatureKeyProvider.key() xor 0xffff87b4.toInt()).toShort()
            val step = (SignatureKeyProvider.key() xor 0xffffac27.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // Each output code point is the codec value minus the key-table entry, cycled by
                // index modulo table size, xor (index * step + offset).
                codes[index] = codec.fromValue(
                    codec.toValue(codePoint) -
                        (KeyTable.values[index % KeyTable.values.size].toInt() xor (index * step + offset))
                )
                index++
            }
            return String(codes, 0, index)
        }

        fun referenceName(): String {
            val offset = (NameKeyProvider.key() xor 0xffffee27.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // Each value gets three times the offset plus its own position added, so equal
                // input points at different positions give different outputs.
                codes[index] = codec.fromValue(offset + offset + offset + index + codec.toValue(codePoint))
                index++
            }
            return String(codes, 0, index)
        }
    }
}
