/*
 * A suspending two-argument lambda that, given a yield scope, passes the source iterator to the
 * scope's drain when source has items, or otherwise emits the sequence produced by block. Every
 * public entry point forwards a numeric code to dispatchLocal, which reduces it to a key that
 * selects a local case or falls back to the superclass handler. The state machine keeps the scope
 * in value, the iterator in resultValue and its resume point in label. After a suspension,
 * invokeSuspend must be re-entered on the same instance.
 */
package app.ui

class CollectIterator(
    val source: ItemSequence,
    val block: Function0<ItemSequence>,
    completion: Continuation<*>
) : LambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Holds the receiver scope: the create case sets it, and it is re-held through SpilledValues
     * before each suspension.
     */
    var value: Any? = null
    /**
     * Holds the source iterator across a suspension; on resume it is only cast.
     */
    var resultValue: Any? = null
    /**
     * Resume point: 0 means not started, 1 means resumed after drain and 2 means resumed after
     * emit; any other value raises IllegalStateException.
     */
    var label = 0

    // Routes each entry point by its code to the matching body.
    private fun dispatchLocal(code: Int, vararg args: Any?): Any? {
        // Codes that reduce to no local case fall through to the superclass dispatcher.
        val key = code % (0x866613cd.toInt() xor DispatchSeed.value())
        val out: Any?
        when (key) {
            // Builds a fresh instance bound to the scope and runs it at once with Unit as the
            // first result.
            1 -> out = (create(args[0] as YieldScope, args[1] as Continuation<*>) as CollectIterator)
                .invokeSuspend(Unit)

            3 -> {
                val receiver = args[0]
                val completion = args[1] as Continuation<*>
                // Each call gets its own instance, and so its own label and spilled values; the
                // receiver is stored only after construction.
                val fresh = CollectIterator(source, block, completion)
                out = fresh
                fresh.value = receiver
            }

            6 -> {
                val result = args[0]
                val scope = value as YieldScope?
                val suspended = CoroutineMarkers.suspended()
                val state = label
                // A nonzero label means this is a resumption: a failed result is rethrown, and
                // otherwise Unit is returned with no further work.
                if (state != 0) {
                    if (state != 1 && state != 2) {
                        // Decodes the obfuscated message text.
                        val seed = (CipherSeed.value() xor 0xffffb5a8.toInt()).toShort()
                        val codes = IntArray("".length)
                        val cursor = StringCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val codePoint = cursor.nextCodePoint()
                            val decoder = CharDecoder.of(codePoint)
                            codes[index] = decoder.decode(decoder.offset(codePoint) - (seed + index))
                            index = (index and 1) + (index or 1)
                        }
                        val message = String(codes, 0, index)
                        throw IllegalStateException(message)
                    }
                    resultValue as Iterator<*>?
                    ResultKt2.throwOnFailure(result)
                } else {
                    // First run: a failed result is rethrown before any work starts.
                    ResultKt2.throwOnFailure(result)
                    val iterator = source.iterator()
                    // block is evaluated only when source yields nothing.
                    if (iterator.hasNext()) {
                        value = SpilledValues.hold(scope)
                        resultValue = SpilledValues.hold(iterator)
                        // label is set before the call so that a suspended drain resumes into the
                        // finished branch.
                        label = 1
                        // scope!! throws NullPointerException if no receiver was stored in value.
                        if (scope!!.drain(iterator, this) === suspended) {
                            return suspended
                        }
                    } else {
                        val target = block()
                        value = SpilledValues.hold(scope)
                        resultValue = SpilledValues.hold(iterator)
                        label = 2
                        if (scope!!.emit(target, this) === suspended) {
                            return suspended
                        }
                    }
                }
                out = Unit
            }

            1226 -> out = invoke(args[0] as YieldScope, args[1] as Continuation<*>)
            else -> return super.dispatchCall(key, *args)
        }
        return out
    }

    /**
     * create, both invoke overloads and invokeSuspend each forward a fixed code with their
     * arguments, and dispatchLocal turns it into a case key.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return dispatchLocal(584587, value, completion) as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return dispatchLocal(592453, value, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        return dispatchLocal(59793, result)
    }

    fun invoke(scope: YieldScope, completion: Continuation<*>): Any? {
        return dispatchLocal(33216, scope, completion)
    }

    /**
     * Lets the base class route its codes into this instance's cases; keys with no local case go
     * back to super.
     */
    override fun dispatchCall(code: Int, vararg args: Any?): Any? {
        return dispatchLocal(code, *args)
    }
}
