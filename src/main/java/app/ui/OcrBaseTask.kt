/*
 * Defines an AbortException subclass whose message is built at each construction. The loop shifts
 * each character up by two SlotStore-derived values plus its position in the text.
 */
package app.ui

@Marker4
class OcrBaseTask : AbortException(
    run {
        val first = (SlotStore.getSlot() xor 0x47c8).toShort()
        val second = (SlotStore.getSlot() xor 0x41f6).toShort()
        IntArray("".length).let { codes ->
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val code = cursor.nextCode()
                val decoder = CharDecoder.of(code)
                decoder.decode(code).let { value -> codes[index] = decoder.encode(first + index + value + second) }
                index++
            }
            String(codes, 0, index)
        }
    }
)
