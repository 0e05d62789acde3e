/*
 * A three-argument suspend lambda that calls the combiner with a collector, the first four entries
 * of a value array and itself as the continuation. Case 1 creates a fresh instance that captures
 * the collector and the values, then starts it through invokeSuspend. Case 6 is the state machine.
 * With label 0 it runs the transform and returns the suspend marker if the transform suspended.
 * With label 1 it only rethrows a failed resume result. Both paths that complete return UnitValue,
 * and codes that reduce to no local case fall through to the superclass dispatcher.
 */
package app.ui

@Metadata2
class SuspendBlock9(continuation: Continuation2<*>?, combiner: QuadTransform) : SuspendLambdaBase2(3, continuation),
    TernaryFunction<Any?, Any?, Any?, Any?> {
    @JvmField
    var capturedArg: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var spill: Any? = null

    @JvmField
    val combiner: QuadTransform = combiner

    // Each operation is reached through an operation code reduced by a runtime key.
    private fun invokeCase(code: Int, vararg args: Any?): Any? {
        val caseIndex = code % (0x866613cd.toInt() xor RuntimeKey.value())
        var result: Any?
        when (caseIndex) {
            1 -> {
                val collector = args[0] as Handler4
                val values = args[1] as Array<*>
                val continuation = args[2] as Continuation2<*>
                // Each start gets its own instance, so label and spill are never shared between
                // runs.
                val block = SuspendBlock9(continuation, combiner)
                block.capturedArg = collector
                block.spill = values
                result = block.invokeSuspend(UnitValue.INSTANCE)
            }
            6 -> {
                val outcome = args[0]
                result = SuspendMarker.get()
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        // Any label other than 0 or 1 means this state machine was resumed in a
                        // state it never enters.
                        throw IllegalStateException(
                            KeyedText.decode("", (ErrorKey.value() xor 0xffff8174.toInt()).toShort())
                        )
                    }
                    Results.throwOnFailure(outcome)
                } else {
                    Results.throwOnFailure(outcome)
                    val collector = capturedArg as Handler4
                    val values = spill as Array<*>
                    val transform = combiner
                    // The array must hold at least four entries, or indexing throws.
                    val first = values[0]
                    val second = values[1]
                    val third = values[2]
                    val fourth = values[3]
                    // The label is set before the call, so a later resume takes the label-1 branch
                    // instead of running the transform again.
                    label = 1
                    CoroutineSuspensionHolder.mark(6)
                    val value = transform.transform(collector, first, second, third, fourth, this)
                    CoroutineSuspensionHolder.mark(7)
                    // result still holds the suspend marker here, so this identity check detects
                    // that the transform suspended.
                    if (value === result) {
                        return result
                    }
                }
                // The transform's own return value is discarded, and completion is always reported
                // as UnitValue.
                result = UnitValue.INSTANCE
            }
            1227 -> {
                result = begin(args[0] as Handler4, args[1] as Array<*>, args[2] as Continuation2<*>)
            }
            else -> return super.dispatch(caseIndex, *args)
        }
        return result
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return invokeCase(180588, p1, p2, p3)
    }

    override fun invokeSuspend(result: Any?): Any? {
        return invokeCase(212582, result)
    }

    fun begin(collector: Handler4, values: Array<*>, continuation: Continuation2<*>): Any? {
        return invokeCase(252435, collector, values, continuation)
    }

    override fun dispatch(code: Int, vararg args: Any?): Any? {
        return invokeCase(code, *args)
    }
}
