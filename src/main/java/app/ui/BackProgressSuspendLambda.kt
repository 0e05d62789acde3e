/*
 * Emits a BackEvent's progress to a collector as a one-step suspendable body. On the first run,
 * with label 0, it converts the progress through DensityConverter.Default, boxes the float and
 * calls emit. If emit suspends, the marker is passed up, and label 1 makes the next invokeSuspend
 * act as the resumption. The collector and event are fixed at construction, and create copies them
 * into a new instance for each completion, so every invoke runs on fresh state.
 */
package app.ui

import android.window.BackEvent

class BackProgressSuspendLambda(
    val progressCollector: ValueCollector<Float, Shape2>,
    val backEvent: BackEvent,
    continuation: Continuation2<in BackProgressSuspendLambda>?
) : SuspendLambdaBase2(2, continuation), BinaryFunction2<CoroutineScope2, Continuation2<in Unit2>, Any?> {
    var label = 0

    /**
     * The incoming value is ignored; only the completion differs between the original and the
     * copy.
     */
    override fun create(value: Any?, completion: Continuation2<*>?): Continuation2<Unit2> {
        @Suppress("UNCHECKED_CAST")
        return BackProgressSuspendLambda(
            progressCollector,
            backEvent,
            completion as Continuation2<in BackProgressSuspendLambda>?
        ) as Continuation2<Unit2>
    }

    override fun invoke(p1: CoroutineScope2, p2: Continuation2<in Unit2>): Any? {
        return (create(p1, p2) as BackProgressSuspendLambda).invokeSuspend(Unit2)
    }

    /**
     * Returns the suspension marker while emit is pending, otherwise Unit2; a failed result handed
     * in is rethrown before any work is done.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = CoroutineSuspension.marker()
        when (label) {
            0 -> {
                ResultKt2.throwOnFailure(result)
                val collector = progressCollector
                val f = PrimitiveBoxes.boxFloat(DensityConverter.Default.convert(backEvent.progress))
                // Set before emit so that a resume after suspension lands in the branch for 1
                // instead of emitting the progress a second time.
                label = 1
                if (collector.emit(f, this) == coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> ResultKt2.throwOnFailure(result)
            else -> {
                val s = (MaskSeed.value() xor 0xffffbcf1.toInt()).toShort()
                val s1 = (MaskSeed.value() xor 0xffffc0d3.toInt()).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var i = 0
                while (reader.hasNext()) {
                    val code = reader.next()
                    val table = GlyphTable.forCode(code)
                    codes[i] = table.fromIndex(
                        table.toIndex(code) - (StringCrypt.keys[i % StringCrypt.keys.size].toInt() xor (i * s1 + s))
                    )
                    i++
                }
                throw IllegalStateException(String(codes, 0, i))
            }
        }
        return Unit2
    }
}
