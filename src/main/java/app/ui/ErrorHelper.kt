/*
 * Sends report and check through dispatch, where the index remainder against a divisor derived
 * from SlotStore selects a branch. Branch 1 unpacks the four arguments that check passes, and
 * branch 2 unpacks the five that report passes. In either branch a non-null marker builds a
 * message and throws UnsupportedOperationException. Otherwise, bits of the flag argument decide
 * whether the throwable or the fallback value becomes null before the call reaches
 * Delegate.fallback or Delegate.replace.
 */
package app.ui

internal object ErrorHelper {

    @JvmStatic
    fun report(delegate: Delegate, value: Any?, fallbackValue: Any?, flags: Int, marker: Any?): Any? {
        return dispatch(398582, delegate, value, fallbackValue, flags, marker)
    }

    @JvmStatic
    fun check(delegate: Delegate, maybeCancelled: Throwable?, check: Int, marker: Any?): Boolean {
        return dispatch(73074, delegate, maybeCancelled, check, marker) as Boolean
    }

    @JvmStatic
    fun dispatch(index: Int, vararg args: Any?): Any? {
        when (index % (0x866613CD.toInt() xor SlotStore.modulus())) {
            1 -> {
                val receiver = args[0] as Delegate
                val thrown = args[1] as Throwable?
                val check = args[2] as Int
                val marker = args[3]
                if (marker != null) {
                    // Decodes the exception message from the encoded string.
                    val h = (Seeds.seed() xor 0xffffabe2.toInt()).toShort()
                    val seedValue = Seeds.seed()
                    // Bitwise equivalence of the seed and the constant, which is the inverse of
                    // their xor, truncated to a Short.
                    val k = (0x70f2 and seedValue or (seedValue.inv() and 0x70f2.inv())).toShort()
                    val s = ""
                    // Sized by UTF-16 length while idx counts code points, so the message uses
                    // only the first idx slots.
                    val dst = IntArray(s.length)
                    var idx = 0
                    val cursor = StringCursor(s)
                    while (cursor.hasNextChar()) {
                        val offset = cursor.nextCodePoint()
                        val decoder = CharDecoder.forCodePoint(offset)
                        var mapped = decoder.offset(offset)
                        val seed = StringCrypt.table[idx % StringCrypt.table.size].toInt()
                        // Equals h plus h, that is, twice h.
                        var mask = (h.toInt() and h.toInt()) + (h.toInt() or h.toInt())
                        var carry = idx * k
                        // Adds idx times k to mask, using xor for the partial sum and a shifted
                        // and for the carry.
                        while (carry != 0) {
                            val sum = mask xor carry
                            carry = (mask and carry) shl 1
                            mask = sum
                        }
                        // Equivalent to seed xor mask. The loop below then adds the code point
                        // offset with the same carry technique.
                        var offsetValue = (seed or mask) and (seed.inv() or mask.inv())
                        while (mapped != 0) {
                            val sum = offsetValue xor mapped
                            mapped = (offsetValue and mapped) shl 1
                            offsetValue = sum
                        }
                        dst[idx] = decoder.encode(offsetValue)
                        // Equals idx plus one.
                        idx = (idx and 1) + (idx or 1)
                    }
                    val message = String(dst, 0, idx)
                    throw UnsupportedOperationException(message)
                }
                // Bit 0 of check replaces the throwable with null. Check 1 or 3 passes null, and
                // check 0 or 2 passes thrown.
                val fallbackThrowable = if ((check and 1) != 0) null else thrown
                return receiver.fallback(fallbackThrowable)
            }
            2 -> {
                val receiver = args[0] as Delegate
                val value = args[1]
                val fallbackValue = args[2]
                val check = args[3] as Int
                val marker = args[4]
                if (marker != null) {
                    // Decodes the exception message from the encoded string.
                    val seedValue = RangeComputerImpl.seed()
                    // Same equivalence form as in branch 1, with a different constant and seed
                    // source.
                    val r = (0x75cf and seedValue or (seedValue.inv() and 0x75cf.inv())).toShort()
                    val s = ""
                    val dst = IntArray(s.length)
                    var idx = 0
                    val cursor = StringCursor(s)
                    while (cursor.hasNextChar()) {
                        val offset = cursor.nextCodePoint()
                        val decoder = CharDecoder.forCodePoint(offset)
                        val mapped = decoder.offset(offset)
                        // Mask becomes r plus r, and the next loop adds idx, so each code point is
                        // shifted down by 2r plus its position.
                        var mask = r.toInt()
                        var carry = r.toInt()
                        while (carry != 0) {
                            val sum = mask xor carry
                            carry = (mask and carry) shl 1
                            mask = sum
                        }
                        carry = idx
                        while (carry != 0) {
                            val sum = mask xor carry
                            carry = (mask and carry) shl 1
                            mask = sum
                        }
                        dst[idx] = decoder.encode(mapped - mask)
                        var step = 1
                        // Increments idx by one with the same carry loop.
                        while (step != 0) {
                            val sum = idx xor step
                            step = (idx and step) shl 1
                            idx = sum
                        }
                    }
                    val message = String(dst, 0, idx)
                    throw UnsupportedOperationException(message)
                }
                // Bit 1 of check replaces the fallback value with null. Check 2 or 3 passes null,
                // and check 0 or 1 passes fallbackValue.
                return receiver.replace(value, if ((check and 2) != 0) null else fallbackValue)
            }
        }
        // Reached when the remainder selects neither branch.
        return null
    }
}
