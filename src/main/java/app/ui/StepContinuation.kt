package app.ui

import com.weltatro.cava.steps.Step

@Suppress("UNCHECKED_CAST")
class StepContinuation(
    @JvmField
    val holder: StepViewModel,
    completion: Continuation<in StepContinuation>
) : SuspendLambda(2, completion as Continuation<Any?>), BinaryFunction2 {

    @JvmField
    var label: Int = 0

    // Selector-based dispatch; the divisor depends on a runtime seed
    private fun routeStep(selector: Int, vararg args: Any?): Any? {
        val index = selector % (0x866613cd.toInt() xor Constants.seed())
        val outcome: Any?
        when (index) {
            1 -> outcome = (create(args[0] as CoroutineScope, args[1] as Continuation<*>) as StepContinuation)
                .invokeSuspend(UnitValue.INSTANCE)
            3 -> {
                val value = args[0]
                val completion = args[1] as Continuation<*>
                val viewModel = holder
                outcome = StepContinuation(viewModel, completion as Continuation<in StepContinuation>)
            }
            6 -> {
                var result = args[0]
                val suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED()
                val state = label
                val nextStep: Step?
                if (state == 0) {
                    ResultKt.throwOnFailure(result)
                    val stepState = StepViewModel.stepStateOf(holder)
                    if (stepState != null) {
                        val factory = stepState.getStepFactory()
                        if (factory != null) {
                            label = 1
                            result = factory.continueWithFaceStepUp(this)
                            if (result === suspended) {
                                return suspended
                            }
                            nextStep = result as Step?
                        } else {
                            nextStep = null
                        }
                    } else {
                        nextStep = null
                    }
                } else {
                    if (state != 1) {
                        val seed = ErrorSeed.seed()
                        val shift = ((25571.inv() and seed) or (seed.inv() and 0x63e3)).toShort()
                        val codes = IntArray("".length)
                        val cursor = CodePointCursor("")
                        var count = 0
                        // Rebuilds the obfuscated error message one code point at a time
                        while (cursor.hasMore()) {
                            val point = cursor.nextCodePoint()
                            val codec = GlyphCodec.of(point)
                            val value = codec.toValue(point)
                            val key = StringDecoder.keyTable[count % StringDecoder.keyTable.size]
                            val offset = shift + count
                            codes[count] = codec.fromValue(value - ((key.toInt() or offset) and (key.toInt().inv() or offset.inv())))
                            // Increments count by one using bitwise addition
                            var carry = 1
                            while (carry != 0) {
                                val sum = count xor carry
                                carry = (count and carry) shl 1
                                count = sum
                            }
                        }
                        val message = String(codes, 0, count)
                        throw IllegalStateException(message)
                    }
                    ResultKt.throwOnFailure(result)
                    nextStep = result as Step?
                }
                if (nextStep is Disposable) {
                    StepViewModel.stateOf(holder).update(DestroyableStepState(nextStep))
                } else {
                    if (nextStep != null) {
                        nextStep.cancel()
                    }
                    if (nextStep != null) {
                        nextStep.release()
                    }
                }
                outcome = UnitValue.INSTANCE
            }
            1226 -> {
                val scope = args[0]
                val completion = args[1]
                outcome = invoke(scope as CoroutineScope, completion as Continuation<in UnitValue>)
            }
            else -> return super.invokeIndexed(index, *args)
        }
        return outcome
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<UnitValue> {
        return routeStep(212579, value, completion) as Continuation<UnitValue>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return routeStep(346662, p1, p2)
    }

    override fun invokeSuspend(result: Any?): Any? {
        return routeStep(172724, result)
    }

    fun invoke(scope: CoroutineScope, completion: Continuation<in UnitValue>): Any? {
        return routeStep(484940, scope, completion)
    }

    override fun invokeIndexed(selector: Int, vararg args: Any?): Any? {
        return routeStep(selector, *args)
    }
}
