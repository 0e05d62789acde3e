/*
 * A sink interface with a byte buffer, a pattern check, a flag, a retry count, readiness, a state
 * and a reset. Its companion gives a defaults-aware setter: setFlagWithDefaults sends its
 * arguments to dispatchStatic, and the runtime key reduces the code there to choose a case. That
 * case checks that no marker was passed and then applies the mask before calling setFlag.
 */
package app.ui

@Metadata2
interface SelectorSink {
    fun bytes(): ByteArray?

    fun check(pattern: ByteArray): Boolean

    fun clear()

    fun dispatch(opcode: Int, vararg operands: Any?): Any?

    fun state(): HandleState

    fun isReady(): Boolean

    fun handle(value: SinkEvent?)

    fun setBytes(bytes: ByteArray?)

    fun setFlag(flag: Boolean)

    fun setRetry(retry: Int)

    fun reset()

    companion object {
        @JvmStatic
        fun dispatchStatic(code: Int, vararg args: Any?): Any? {
            when (code % (0x866613cd.toInt() xor RuntimeKey.value())) {
                1 -> {
                    val sink = args[0] as SelectorSink
                    val flag = args[1] as Boolean
                    // For example, mask 1 with flag true calls setFlag(false), while mask 0 with
                    // flag true calls setFlag(true).
                    val mask = args[2] as Int
                    // Callers may not pass a super-call marker here.
                    if (args[3] != null) {
                        throw UnsupportedOperationException(
                            DualKeyText.decode(
                                "",
                                (RuntimeKey.value() xor 0x3245).toShort(),
                                (RuntimeKey.value() xor 0x7378).toShort()
                            )
                        )
                    }
                    // Bit 0 of the mask selects the default value false.
                    sink.setFlag(if ((mask and 1) != 0) false else flag)
                    return null
                }
                else -> return null
            }
        }

        @JvmStatic
        fun setFlagWithDefaults(sink: SelectorSink, flag: Boolean, mask: Int, marker: Any?) {
            // Whatever dispatchStatic returns is ignored; if the code reduces to no case, nothing
            // is set.
            dispatchStatic(245792, sink, flag, mask, marker)
        }
    }
}
