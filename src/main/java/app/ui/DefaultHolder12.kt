package app.ui

/**
 * Singleton that passes ImportHeader a 3, the ValueSink class, a name decoded from a string
 * constant, a second decoded string and 0. Every entry point (invoke, emitTo and handle) funnels
 * into the private dispatch, which takes the code modulo a divisor derived from
 * DispatchKey.current(). Branch 1 sends a value to a ValueSink with a callback, branch 1227 goes
 * through emitTo, and any other remainder is passed to the superclass handler.
 */
object DefaultHolder12 : ImportHeader(
    3,
    ValueSink::class.java,
    run {
        // decodes an obfuscated string constant
        val first = (CommonKey.current() xor 0xffffc552.toInt()).toShort()
        val mask = CommonKey.current()
        /**
         * The second key mixes the current CommonKey value with two constants, then truncates the
         * result to a Short.
         */
        val second = ((mask or 0xffff8d01.toInt()) and (mask.inv() or (-29439).inv())).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val mapper = CharMapper.forCodePoint(code)
            // Each code point is raised by both keys plus its position.
            codes[index] = mapper.fromCode(first + index + mapper.toCode(code) + second)
            // Because (a and b) + (a or b) equals a + b, this step adds one to the index; for
            // example, 2 gives 0 + 3 = 3.
            index = (index and 1) + (index or 1)
        }
        String(codes, 0, index)
    },
    StringDecoder.decode("", (HolderKey.current() xor 0xffff9f03.toInt()).toShort()),
    0
), CacheHolder, SuspendMarker {

    // routes a call by its code; the divisor is derived from DispatchKey
    @Suppress("UNCHECKED_CAST")
    private fun dispatch(code: Int, vararg args: Any?): Any? {
        // Kotlin's % keeps the sign of the dividend, so a negative code passed through handle
        // yields a negative branch and falls to the superclass.
        val branch = code % (0x866613cd.toInt() xor DispatchKey.current())
        val result: Any?
        when (branch) {
            // The arguments are expected in the order receiver, value, callback.
            1 -> result = (args[0] as ValueSink<Any?>).send(args[1], args[2] as SuspendCallback<in Unit>)
            1227 -> {
                val receiver = args[0]
                val value = args[1]
                val callback = args[2]
                result = emitTo(receiver as ValueSink<Any?>, value, callback as SuspendCallback<in Unit>)
            }
            else -> return super.handle(branch, *args)
        }
        return result
    }

    // Forwards all three arguments under one fixed code.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return dispatch(27799, p1, p2, p3)
    }

    fun emitTo(receiver: ValueSink<Any?>, value: Any?, callback: SuspendCallback<in Unit>): Any? {
        return dispatch(179362, receiver, value, callback)
    }

    // Unmatched codes reach super.handle as the remainder, not as the code that was passed in.
    override fun handle(code: Int, vararg args: Any?): Any? {
        return dispatch(code, *args)
    }
}
