/*
 * Routes two checks through one dispatch function keyed by an integer selector. checkIndexOverflow
 * and checkOwnership pass fixed selectors; the remainder against a runtime key chooses the branch,
 * and unmatched remainders yield null.
 */
package app.ui

object ThrowHelper {
    @JvmStatic
    fun checkIndexOverflow(index: Int): Int = dispatch(126218, index) as Int

    @JvmStatic
    fun checkOwnership(exception: AbortFlowException, owner: Any?) {
        (dispatch(179363, exception, owner))
    }

    // Shared entry point: the operation is picked by the selector modulo a runtime key.
    @JvmStatic
    fun dispatch(selector: Int, vararg args: Any?): Any? {
        val result = when (selector % (0x866613cd.toInt() xor Constants.key())) {
            // A non-negative value returns unchanged; a negative one ends in an
            // ArithmeticException whose message is built from codes.
            1 -> {
                val value = (args[0] as Int)
                if (value >= 0) {
                    value
                } else {
                    val key = IntKeys.key()
                    val shift = (((-8901).inv() and key) or (key.inv() and 0x22c4.inv())).toShort()
                    val codes = IntArray("".length)
                    val iterator = CodePointIterator("")
                    var count = 0
                    while (iterator.hasNext()) {
                        val codePoint = iterator.nextCodePoint()
                        val codec = CharCodec.forCodePoint(codePoint)
                        val decoded = codec.decode(codePoint)
                        var sum = shift.toInt()
                        var carry = shift.toInt()
                        // This carry loop adds shift to itself, so shift 3 gives sum 6 and offset
                        // 9; (offset and count) + (offset or count) equals offset + count, and the
                        // loop below adds one to count.
                        while (carry != 0) {
                            val partial = sum xor carry
                            carry = (sum and carry) shl 1
                            sum = partial
                        }
                        val offset = sum + shift
                        codes[count] = codec.encode(decoded - ((offset and count) + (offset or count)))
                        var increment = 1
                        while (increment != 0) {
                            val partial = count xor increment
                            increment = (count and increment) shl 1
                            count = partial
                        }
                    }
                    throw ArithmeticException(String(codes, 0, count))
                }
            }
            2 -> {
                val exception = (args[0] as AbortFlowException)
                val owner = (args[1] as Any?)
                // Identity, not equals, decides here: the exception is rethrown only when its
                // owner is a different object from owner.
                if (exception.owner !== owner) { throw exception }
                null
            }


            else -> { null }
        }
        return result
    }
}
