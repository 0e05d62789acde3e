/*
 * Immutable pair of two longs with destructuring, value equality and a hash built from both parts.
 * toString assembles a prefix, a labelled first value and the description of second, and closes
 * with ')'.
 */
package app.ui

class LongPair5(val first: Long, val second: Long) {

    operator fun component1(): Long = first

    operator fun component2(): Long = second

    override fun toString(): String {
        val s = (ShiftSeed.value() xor 0x567c).toShort()
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var n = 0
        while (cursor.hasNext()) {
            val c = cursor.next()
            val shift = CharShift.of(c)
            codes[n] = shift.fromValue((s.toInt() xor n) + shift.toValue(c))
            n++
        }
        val builder = StringBuilder(String(codes, 0, n))
        val value = first
        val s2 = (ShiftSeed.value() xor 0x7e2a).toShort()
        val codes2 = IntArray("".length)
        val cursor2 = CodePointCursor("")
        var n2 = 0
        while (cursor2.hasNext()) {
            val c = cursor2.next()
            val shift = CharShift.of(c)
            codes2[n2] = shift.fromValue(
                shift.toValue(c) - (StringCrypt.KEYS[n2 % StringCrypt.KEYS.size] xor (s2 + n2))
            )
            n2++
        }
        // FieldAppender.appendValue adds first to builder with the computed label, while second is
        // formatted by Ulong2.describe.
        FieldAppender.appendValue(value, builder, String(codes2, 0, n2))
        return builder.append(Ulong2.describe(second)).append(')').toString()
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return when (other) {
            is LongPair5 -> {
                // Both parts are compared through Ulong2.equalsCore rather than ==, and a mismatch
                // in either one makes the pairs unequal.
                if (!Ulong2.equalsCore(this.first, other.first)) return false
                if (!Ulong2.equalsCore(this.second, other.second)) return false
                return true
            }

            else -> false
        }
    }

    /**
     * Mixes the parts as hash(first) * 31 + hash(second), with Int overflow wrapping; hashes 1 and
     * 2 give 33, but swapped they give 2 * 31 + 1 = 63.
     */
    override fun hashCode(): Int {
        var result = Ulong2.hash(first)
        result = 31 * result + Ulong2.hash(second)
        return result
    }


    companion object {
        const val ZERO = 0
    }
}
