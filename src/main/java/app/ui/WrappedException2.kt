/*
 * Wraps a throwable in an exception whose message is built from the dispatcher and keyed context.
 * The throwable is stored in wrapped and also handed to the superclass as its cause. The cause
 * getter and dispatchPublic both route through dispatch, which picks a case from the remainder of
 * the switch value.
 */
package app.ui

@ScrollState
class WrappedException2(e: Throwable, taskDispatcher: TaskDispatcher, keyedContext: KeyedContext) : Exception(
    buildMessage(taskDispatcher, keyedContext),
    e
) {
    @JvmField
    val wrapped: Throwable

    init {
        wrapped = e
    }

    /**
     * Returns wrapped only when the remainder against the mixed constant equals 2; every other
     * remainder yields null, and the input arguments are never read.
     */
    private fun dispatch(switchValue: Int, vararg input: Any?): Any? {
        when (switchValue % (-0x7999ec33 xor SlotStore.slot1)) {
            2 -> return wrapped
        }
        return null
    }

    override val cause: Throwable?
        get() {
            // Reports wrapped only if this fixed switch value lands in case 2; otherwise it
            // returns null, even though a cause was passed to the superclass.
            return dispatch(644373) as Throwable?
        }

    fun dispatchPublic(switchValue: Int, vararg inputs: Any?): Any? {
        return dispatch(switchValue, *inputs)
    }

    companion object {
        private fun buildMessage(taskDispatcher: TaskDispatcher, keyedContext: KeyedContext): String {
            val random = RandomSource2.next()
            val key = (random xor 15548).toShort()
            // The buffer has one slot per char of the source string, which bounds how many code
            // points can be written.
            val decodedInts = IntArray("".length)
            val cursor = CodePointCursor("")
            var i = 0
            // Each code point is shifted by three times the key plus its position.
            while (cursor.hasNext()) {
                val codePoint = cursor.nextCodePoint()
                val table = GlyphTable.of(codePoint)
                val n = table.decode(codePoint)
                decodedInts[i] = table.encode(key + key + key + i + n)
                i++
            }
            val decoded = String(decodedInts, 0, i)
            // The message is assembled in order: decoded text, the dispatcher's string form, a
            // second decoded segment, then the context's string form.
            return StringBuilder(decoded).append(taskDispatcher)
                .append(
                    DigestHelper.decodeString(
                        "",
                        (SlotStore.slot1 xor 31270).toShort(),
                        (SlotStore.slot1 xor 31037).toShort()
                    )
                )
                .append(keyedContext).toString()
        }
    }
}
