/*
 * Wraps a runnable in a delayed task whose run and toString both go through a code-based dispatch.
 * One branch runs the wrapped runnable. Another builds a description from a decoded prefix, the
 * runnable's class name and hex address, the delay and the coalescing mode.
 */
package app.ui

class RunnableTask6(@JvmField val runnable: Runnable, delay: Long, allowCoalescing: Boolean) :
    DelayedRunnable3(delay, allowCoalescing) {

    // Selects the operation from the call code.
    private fun dispatch(code: Int, vararg args: Any?): Any? {
        // Only the description branch assigns this, so the run branch returns null.
        var description: String? = null
        when (code % (0x866613cd.toInt() xor DispatchSeed.value())) {
            2003 -> runnable.run()
            2353 -> {
                val firstSeed = MagicNumberProvider6.next()
                // The pattern (a or b) and (a.inv() or b.inv()) equals a xor b, so key is the seed
                // XORed with 0x40ac and truncated to a short; shift is built the same way with
                // 0x3d98.
                val key = ((firstSeed or 0x40ac) and (firstSeed.inv() or 16556.inv())).toShort()
                val secondSeed = MagicNumberProvider6.next()
                val shift = ((secondSeed or 0x3d98) and (secondSeed.inv() or 15768.inv())).toShort()
                val codes = IntArray("".length)
                val cursor = StringCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val decoder = CharDecoder.of(ch)
                    val shifted = decoder.codeOf(ch) - (key + index)
                    // The sum (x and s) + (x or s) equals x + s, so each code becomes its value
                    // minus key and position, plus shift.
                    codes[index] = decoder.charOf((shifted and shift.toInt()) + (shifted or shift.toInt()))
                    // Increments the index by one using carry propagation.
                    var carry = 1
                    while (carry != 0) {
                        val sum = index xor carry
                        carry = (index and carry) shl 1
                        index = sum
                    }
                }
                val prefix = String(codes, 0, index)
                val builder = StringBuilder(prefix).append(DebugStrings.className(runnable)).append('@')
                    .append(DebugStrings.hexAddress(runnable))
                val separatorSeed = MagicNumberProvider2.next()
                // The same XOR identity applies with -18805, and the one decoded separator is
                // placed both before and after the delay.
                val separator = KeyTable.decode(
                    "",
                    ((separatorSeed or 0xffffb68b.toInt()) and (separatorSeed.inv() or (-18805).inv())).toShort()
                )
                description = builder.append(separator).append(delay).append(separator)
                    .append(TaskModes.describe(allowCoalescing)).append(']')
                    .toString()
            }
            else -> return null
        }
        return description
    }

    override fun run() {
        dispatch(579944)
    }

    override fun toString(): String {
        return dispatch(181714) as String
    }

    fun dispatchCall(code: Int, vararg args: Any?): Any? {
        return dispatch(code, *args)
    }
}
