/*
 * Fills an animation target with a name and three entries that hold the receiver, state and ripple
 * source. Each key string is rebuilt at run time from a literal by shifting every code point with
 * an offset. That offset comes from a seed read from a provider and truncated to 16 bits. The keys
 * are built one after another, and each entry is fetched before its key is built.
 */
package app.ui

class RippleConfigurer(
    val receiver: Any,
    val state: FloatState,
    val source: RippleSource
) : Function1<AnimationTarget, Unit> {
    override fun invoke(target: AnimationTarget) {
        // Both the seed and the shift come from SlotStore.getSlot(), each XORed with its own
        // constant and cut to a Short.
        val nameSeed = (SlotStore.getSlot() xor 0x6ad7).toShort()
        val nameShift = (SlotStore.getSlot() xor 0x675d).toShort()
        val nameChars = IntArray("".length)
        val nameCursor = StringCursor("")
        var namePos = 0
        while (nameCursor.hasNext()) {
            val codePoint = nameCursor.nextCodePoint()
            val codec = CharDecoder.of(codePoint)
            // Each code point is lowered by the seed plus its position and raised by the shift, so
            // the same character maps differently at different positions.
            nameChars[namePos] = codec.toChar(codec.decode(codePoint) - (nameSeed + namePos) + nameShift)
            namePos++
        }
        target.setName(String(nameChars, 0, namePos))

        // getEntry is called once for each value stored, here for the receiver.
        val receiverEntry = target.getEntry()
        val receiverSeed = (KeyProvider.seed() xor 0x3706).toShort()
        val receiverChars = IntArray("".length)
        val receiverCursor = StringCursor("")
        var receiverPos = 0
        while (receiverCursor.hasNext()) {
            val codePoint = receiverCursor.nextCodePoint()
            val codec = CharDecoder.of(codePoint)
            // Same position-dependent subtraction as the name, but with no shift term.
            receiverChars[receiverPos] = codec.toChar(codec.decode(codePoint) - (receiverSeed + receiverPos))
            receiverPos++
        }
        receiverEntry.putValue(
            String(receiverChars, 0, receiverPos),
            receiver
        )

        val stateEntry = target.getEntry()
        val stateSeed = (KeyProvider3.seed() xor 0xffff9b66.toInt()).toShort()
        val stateChars = IntArray("".length)
        val stateCursor = StringCursor("")
        var statePos = 0
        while (stateCursor.hasNext()) {
            val codePoint = stateCursor.nextCodePoint()
            val codec = CharDecoder.of(codePoint)
            // Here the seed is XORed with the position and added, unlike the subtractions used for
            // the other keys.
            stateChars[statePos] = codec.toChar((stateSeed.toInt() xor statePos) + codec.decode(codePoint))
            statePos++
        }
        stateEntry.putValue(
            String(stateChars, 0, statePos),
            state
        )

        val sourceEntry = target.getEntry()
        // The table index wraps with the modulo, so a key longer than KeyTable.keys starts the
        // table again from its first entry.
        val sourceSeed = (KeyProvider2.seed() xor 0x4c9).toShort()
        val sourceChars = IntArray("".length)
        val sourceCursor = StringCursor("")
        var sourcePos = 0
        while (sourceCursor.hasNext()) {
            val codePoint = sourceCursor.nextCodePoint()
            val codec = CharDecoder.of(codePoint)
            // Each character is shifted by a rotating entry of the key table
            sourceChars[sourcePos] = codec.toChar(
                codec.decode(codePoint) -
                    (KeyTable.keys[sourcePos % KeyTable.keys.size] xor (sourceSeed + sourcePos))
            )
            sourcePos++
        }
        sourceEntry.putValue(
            String(sourceChars, 0, sourcePos),
            source
        )
    }
}
