/*
 * Bound property reference whose get and set cast the stored receiver to PropertyOwner and call
 * readValue or writeValue. Its name and signature strings are decoded when the reference is
 * constructed.
 */
package app.ui

class ReceiverPropertyReference(receiver: Any?) : PropertyAccessor6(
    receiver,
    PropertyOwner::class.java,
    app.ui.KeyedDecoder.decode("", (app.ui.SeededRandom.nextInt() xor 0xFFFFACBA.toInt()).toShort()), decodeSignature(), 0
) {
    companion object {
        /**
         * Shifts each character's index in its CharDecoder by k2 minus (k1 plus the position),
         * with both keys read from SeedSource, so the result depends on that source's sequence.
         */
        private fun decodeSignature(): String {
            val k1 = (app.ui.SeedSource.nextSeed() xor 0xFFFFCDE6.toInt()).toShort()
            val k2 = (app.ui.SeedSource.nextSeed() xor 0xFFFFC26C.toInt()).toShort()
            val raw = ""
            val out = IntArray(raw.length)
            var i = 0
            val cur = app.ui.StringCursor(raw)
            while (cur.hasNext()) {
                val ch = cur.next()
                val dec = app.ui.CharDecoder.forChar(ch)
                out[i] = dec.charAt(dec.index(ch) - (k1 + i) + k2)
                i++
            }
            return String(out, 0, i)
        }
    }

    override fun get(): Any? {
        return (receiver as PropertyOwner).readValue()
    }

    /**
     * The value is cast to EventSource, so a value of any other type throws ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as PropertyOwner).writeValue(value as EventSource)
    }
}
