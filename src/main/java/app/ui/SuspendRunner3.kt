/*
 * Two-argument suspending lambda that calls collector.fetch once and returns its value cast to
 * FetchResult. Any exception from fetch, from the resume check or from the cast is converted by
 * GattServer2.mapException with this scope. Every entry point routes through handle, which selects
 * a branch from the remainder of a request code. create builds a fresh copy holding the same
 * collector and scope, while invoke and start create a copy and run it with _u1aceu1ac5_4. A
 * resumed copy continues in state 1 with the value passed to invokeSuspend.
 */
package app.ui

class SuspendRunner3(
    @JvmField val collector: SuspendSource,
    @JvmField val scope: GattServer2,
    continuation: _u869u1ace_5<*>?
) : SuspendLambdaBase2(2, continuation), u873u869u1ace<Any?, Any?, Any?> {
    /**
     * State label, despite its name: 0 before fetch is called and 1 once fetch has been entered.
     */
    @JvmField var result: Int = 0

    private fun handle(i: Int, vararg os: Any?): Any? {
        val i1 = i % (0x866613cd.toInt() xor Constants.value())
        val o: Any?
        when (i1) {
            1 -> {
                // Creates a fresh copy with the second argument as its continuation and runs it at
                // once.
                o = (create(os[0] as CoroutineScope3, os[1] as _u869u1ace_5<*>) as SuspendRunner3).invokeSuspend(
                    _u1aceu1ac5_4
                )

            }
            3 -> {
                // The first argument is ignored, and only the continuation in the second slot is
                // used.
                o = SuspendRunner3(collector, scope, os[1] as _u869u1ace_5<*>?)
            }

            6 -> {
                var o1 = os[0]
                // The suspension marker, compared by identity with what fetch returns.
                o = u872u867u1ac5.___46()
                when (this.result) {
                    0 -> {
                        _u1ad4u1acbu1ac5.`_᫄`(o1)
                        try {
                            // Set before fetch so that a later resumption takes the state-1 branch
                            // instead of calling fetch again.
                            this.result = 1
                            o1 = this.collector.fetch(this)
                            // An identical marker means fetch suspended, so the marker is returned
                            // and the work continues in a later invokeSuspend.
                            if (o1 === o) {
                                return o
                            }
                        } catch (e: Exception) {
                            throw GattServer2.mapException(this.scope, e)
                        }
                    }

                    1 -> {
                        try {
                            // On resumption, o1 is the value passed in, and it is checked before
                            // being used as the fetch result.
                            _u1ad4u1acbu1ac5.`_᫄`(o1)
                        } catch (e: Exception) {
                            throw GattServer2.mapException(this.scope, e)
                        }
                    }

                    else -> {
                        // any other state is invalid
                        val key = TextKey.value()
                        // The shift for the exception message comes from TextKey, and each code
                        // point is raised by the shift plus its position.
                        val shift = ((key or 0x50fc) and (key.inv() or 20732.inv())).toShort()
                        val codes = IntArray("".length)
                        val reader = CodePointReader("")
                        var n = 0
                        while (reader.hasNext()) {
                            val cp = reader.next()
                            val codec = CharCodec.of(cp)
                            codes[n] = codec.encode(shift + n + codec.decode(cp))
                            n++
                        }
                        throw IllegalStateException(String(codes, 0, n))

                    }
                }
                try {
                    // A value that is not a FetchResult fails here and is mapped like a fetch
                    // failure.
                    return o1 as FetchResult
                } catch (e: Exception) {
                    throw GattServer2.mapException(this.scope, e)
                }
            }

            1226 -> {
                o = start(os[0] as CoroutineScope3, os[1] as _u869u1ace_5<in FetchResult>)
            }

            else -> {
                // Codes without a branch here go to the base class with the reduced code.
                return super.dispatch(i1, *os)
            }
        }
        return o
    }

    override fun create(o: Any?, continuation: _u869u1ace_5<*>): _u869u1ace_5<_u1aceu1ac5_4> =
        handle(398583, o, continuation) as _u869u1ace_5<_u1aceu1ac5_4>

    override fun invoke(o: Any?, o1: Any?): Any? = handle(154015, o, o1)

    override fun invokeSuspend(o: Any?): Any? = handle(6649, o)

    fun start(scope: CoroutineScope3, continuation: _u869u1ace_5<in FetchResult>): Any? =
        handle(292293, scope, continuation)

    override fun dispatch(i: Int, vararg os: Any?): Any? = handle(i, *os)
}
