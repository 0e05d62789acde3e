/*
 * A suspend lambda that takes a Handler4, an operation array and a continuation, and forwards the
 * handler plus five array elements to a SevenArgFunction owner. Every entry point passes a fixed
 * id to dispatch, which reduces the id modulo a key supplied at run time to choose a case. The
 * creation case builds a fresh instance, stores the handler in result and the array in args, and
 * starts invokeSuspend on it. invokeSuspend then runs a label state machine that can suspend once,
 * during the owner call, and otherwise completes with UnitValue.
 */
package app.ui

class ShapeSuspendLambda(
    continuation: Continuation2,
    private val owner: SevenArgFunction
) : SuspendLambdaBase2(3, continuation), ThreeArgFunction {
    /**
     * Before the first step this holds the Handler4 captured at creation, not a step result.
     */
    private var result: Any? = null
    /**
     * The label is 0 before the owner call and 1 after it; any other value makes the body throw.
     */
    private var label: Int = 0
    /**
     * Holds the operation array, whose elements 0 through 4 are passed to the owner.
     */
    private var args: Any? = null

    private fun dispatch(methodId: Int, vararg args: Any?): Any? {
        // The divisor depends on StringHelper.dispatchKey, so the case an id reaches is known only
        // at run time. Unmatched cases fall through to the superclass.
        val caseId = methodId % (0x866613cd.toInt() xor StringHelper.dispatchKey())
        val outcome: Any?
        when (caseId) {
            1 -> {
                val handler = args[0] as Handler4
                val operationData = args[1] as Array<Any?>
                val continuation = args[2] as Continuation2
                val seven = owner
                // Each call gets its own instance, so concurrent invocations do not share label,
                // result or args.
                val lambda = ShapeSuspendLambda(continuation, seven)
                lambda.result = handler
                lambda.args = operationData
                // The body starts at once; if the owner suspends, the suspension marker is
                // returned to the caller.
                outcome = lambda.invokeSuspend(UnitValue.INSTANCE)
            }

            6 -> {
                val value = args[0]
                val suspended = CoroutineSuspension.coroutineSuspended()
                val state = label
                if (state != 0) {
                    // A label other than 0 or 1 means the body was resumed in a state it does not
                    // have, so it throws.
                    if (state != 1) {
                        // rebuilds the masked error message
                        val firstSeed = SharedKeySeed.seed()
                        val low = (((-28811).inv() and firstSeed) or (firstSeed.inv() and 0x708a.inv())).toShort()
                        val secondSeed = SharedKeySeed.seed()
                        val high = (((-8707).inv() and secondSeed) or (secondSeed.inv() and 0x2202.inv())).toShort()
                        val chars = IntArray("".length)
                        val reader = CodePointReader("")
                        var count = 0
                        while (reader.hasNext()) {
                            val code = reader.next()
                            val codec = GlyphCodec.forCode(code)
                            var addend = codec.toValue(code)
                            var sum = low.toInt()
                            // Each xor and shifted-and loop is a bitwise addition, so sum ends up
                            // as low + count + digit + high. For example, 2 + 1 + 3 + 4 gives 10.
                            var carry = count
                            while (carry != 0) {
                                val partial = sum xor carry
                                carry = (sum and carry) shl 1
                                sum = partial
                            }
                            while (addend != 0) {
                                val partial = sum xor addend
                                addend = (sum and addend) shl 1
                                sum = partial
                            }
                            var extra = high.toInt()
                            while (extra != 0) {
                                val partial = sum xor extra
                                extra = (sum and extra) shl 1
                                sum = partial
                            }
                            chars[count] = codec.fromValue(sum)
                            var step = 1
                            // This loop adds 1 to count by the same bitwise method.
                            while (step != 0) {
                                val next = count xor step
                                step = (count and step) shl 1
                                count = next
                            }
                        }
                        throw IllegalStateException(String(chars, 0, count))
                    }
                    // On resume, the value passed back into invokeSuspend goes to
                    // ResponseHeaders.parse and the body completes.
                    ResponseHeaders.parse(value)
                } else {
                    // The first entry also hands the incoming value to ResponseHeaders.parse
                    // before it reads the stored handler and array.
                    ResponseHeaders.parse(value)
                    val handler = this.result as Handler4
                    val operationData = this.args as Array<*>
                    val seven = owner
                    val a = operationData[0]
                    val b = operationData[1]
                    val c = operationData[2]
                    val d = operationData[3]
                    val e = operationData[4]
                    // The label is set before the call, so a resume after suspension takes the
                    // label-1 branch instead of calling the owner again.
                    label = 1
                    // CallTracker.record is called with 6 before the owner call and with 7 after
                    // it returns.
                    CallTracker.record(6)
                    val deferred = seven.invokeSeven(handler, a, b, c, d, e, this)
                    CallTracker.record(7)
                    // Returning the marker leaves the continuation to re-enter invokeSuspend
                    // later. Any other result finishes synchronously.
                    if (deferred === suspended) {
                        return suspended
                    }
                }
                outcome = UnitValue.INSTANCE
            }

            1227 -> {
                outcome = shapeCall(args[0] as Handler4, args[1] as Array<Any?>, args[2] as Continuation2)
            }

            else -> return super._dispatchOverride(caseId, *args)
        }
        return outcome
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return dispatch(353306, p1, p2, p3)
    }

    override fun invokeSuspend(result: Any?): Any? {
        return dispatch(571304, result)
    }

    fun shapeCall(
        handler: Handler4,
        operationData: Array<Any?>,
        continuation: Continuation2
    ): Any? {
        return dispatch(152790, handler, operationData, continuation)
    }

    /**
     * Routing this override back into dispatch lets the superclass's dispatcher reach these cases.
     */
    override fun _dispatchOverride(methodId: Int, vararg args: Any?): Any? {
        return dispatch(methodId, *args)
    }
}
