/*
 * Function reference bound to a receiver: invoking it casts the receiver to ActionTarget and hands
 * it to ActionTarget.perform. Its name and signature are computed at construction through keyed
 * string transforms.
 */
package app.ui

class ReceiverCallAdapter(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    ActionTarget::class.java,
    NameDecoder.decode("", (NameKey.value() xor 0xfffff022.toInt()).toShort()),
    decodeSignature(),
    0
), Function0<Unit> {
    override operator fun invoke(): Unit = callReceiver()

    /**
     * A receiver that is not an ActionTarget fails the cast here.
     */
    fun callReceiver() {
        ActionTarget.perform(receiver as ActionTarget)
    }

    private companion object {
        // Decodes the obfuscated signature string code point by code point.
        fun decodeSignature(): String {
            val key = (SignatureKey.value() xor 0xffffd38e.toInt()).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                // Each code point is lowered by twice the key plus its position, using the
                // CharCodec chosen for that code point.
                codePoints[count] = codec.fromValue(codec.toValue(codePoint) - (key + key + count))
                count++
            }
            return String(codePoints, 0, count)
        }
    }
}
