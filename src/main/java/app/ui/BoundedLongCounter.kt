/*
 * Keeps two running Long totals for one id, an amount added and an amount consumed, and reports
 * the gap between them. All changes go through add, which checks its arguments and the resulting
 * state while holding this object's lock, the same lock the remaining getter takes. toString joins
 * the id, both totals and the remaining amount, with the text around them produced by decoder
 * calls.
 */
package app.ui

class BoundedLongCounter(val id: Int) {

    /**
     * Only add changes this; its setter is private.
     */
    var consumed: Long = 0
        private set

    var total: Long = 0
        private set

    /** What was added but not yet consumed. */
    val remaining: Long
        get() = synchronized(this) { total - consumed }

    /**
     * Adds to both running totals. Negative amounts are rejected, and so is a state
     * where more has been consumed than added.
     */
    fun add(added: Long = 0L, used: Long = 0L) {
        // Both checks and both updates run under this object's lock, so concurrent add calls and
        // the remaining getter see the two totals change together.
        synchronized(this) {
            // A negative argument throws before either total changes.
            if (added < 0L) {
                val firstKey = (SeedKey.value() xor 0x3766).toShort()
                val secondKey = (SeedKey.value() xor 0x380c).toShort()
                throw IllegalStateException(DualKeyDecoder.decode("", firstKey, secondKey))
            }
            if (used < 0L) {
                throw IllegalStateException(MixedKeyDecoder.decodeOneKey("", (SaltKey.value() xor 0x3b80).toShort()))
            }
            // The totals are updated before the check below, so a throwing call leaves them
            // changed: with total 10 and consumed 4, add(2, 9) makes them 12 and 13 and then
            // throws.
            total += added
            consumed += used
            if (consumed > total) {
                throw IllegalStateException(SingleKeyDecoder.decode("", (SaltKey.value() xor 0x690).toShort()))
            }
        }
    }

    override fun toString(): String {
        // The leading text is rebuilt from its encoded code points.
        val key = (SeedKey.value() xor 0x4f1e).toShort()
        // The array is sized to the string's char count, which bounds the number of code points,
        // since each code point takes at least one char.
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        // Each code point is shifted back by a table key picked by its position modulo the table
        // size, combined with key plus that position.
        while (reader.hasNextCodePoint()) {
            val codePoint = reader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            val value = codec.toIndex(codePoint)
            val tableKey = KeyTableDecoder.KEYS[index % KeyTableDecoder.KEYS.size]
            codePoints[index] = codec.fromIndex(value - (tableKey.toInt() xor (key + index)))
            index++
        }
        // Only the first index entries were filled, so only those form the prefix.
        val prefix = String(codePoints, 0, index)
        val builder = StringBuilder(prefix).append(id)
        val firstMask = MaskKey.value()
        val secondMask = MaskKey.value()
        builder.append(PairedKeyDecoder.decode("", (firstMask xor -16158).toShort(), (secondMask xor -21692).toShort()))
            .append(total)
        val firstShift = ShiftKey.value()
        val secondShift = ShiftKey.value()
        builder.append(MixedKeyDecoder.decodeTwoKeys("", (firstShift xor -12786).toShort(), (secondShift xor -9693).toShort()))
            .append(consumed)
        val lastShift = ShiftKey.value()
        // total and consumed are read here outside the lock, while remaining takes it.
        return builder.append(KeyTableDecoder.decode("", (lastShift xor -6662).toShort()))
            .append(remaining).append(')').toString()
    }
}
