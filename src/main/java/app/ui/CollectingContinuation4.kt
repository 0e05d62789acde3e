/*
 * Runs one drag gesture as a resumable state machine. It waits for the first pointer down, then
 * waits for touch slop while a SlopRecorder wraps a FloatHolder, then reports the start through
 * action and onReady, follows the drag, and finally calls startBlock or endBlock from the drag's
 * Boolean result. index picks the step to resume at, while value and flow keep the scope and the
 * FloatHolder across a suspension. Each suspending call either returns the suspended marker, so
 * invokeSuspend is re-entered later with the result, or returns a result at once, and the next
 * step then runs directly.
 */
package app.ui

class CollectingContinuation4(
    val action: (PointOffset) -> Unit,
    val onReady: (Unit2, Float) -> Unit,
    val startBlock: () -> Unit,
    val endBlock: () -> Unit,
    continuation: Continuation2<in CollectingContinuation4>
) : ResumableLambda(2, continuation),
    Function2<GestureScope, Continuation2<in Unit>, Any?> {
    /**
     * Holds the GestureScope set by create(); it is cleared once the drag step begins.
     */
    var value: Any? = null
    /**
     * Resume point: 0 at the start, 1 after the down wait, 2 after the slop wait, 3 after the
     * drag; any other value reaches the throwing branch.
     */
    var index: Int = 0
    /**
     * Holds the FloatHolder only between the slop step and the drag step.
     */
    var flow: Any? = null

    /**
     * A fresh instance is made for each invocation, so it starts at index 0 with the scope stored
     * in value.
     */
    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> {
        val continuation = CollectingContinuation4(action, onReady, startBlock, endBlock, completion as Continuation2<in CollectingContinuation4>)
        continuation.value = value
        return continuation as Continuation2<Unit>
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = CoroutineSuspension.coroutineSuspended()
        val branchId = index
        when (branchId) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val coroutineScope = value as GestureScope
                value = coroutineScope
                index = 1
                val startResult = TouchInput.awaitFirstDown(coroutineScope, false, null, this, 2, null)
                // A non-suspended result means the down event arrived synchronously, so the slop
                // step runs now without a resume.
                if (startResult === coroutineSuspended) return coroutineSuspended
                return continueWith(startResult, coroutineScope, coroutineSuspended)
            }
            1 -> {
                val coroutineScope = value as GestureScope
                ResultChecks.throwOnFailure(result)
                val finished = result
                return continueWith(finished, coroutineScope, coroutineSuspended)
            }
            2 -> {
                val collector = flow as FloatHolder
                val coroutineScope = value as GestureScope
                ResultChecks.throwOnFailure(result)
                val completed = result
                return continueWithCollector(completed, collector, coroutineScope, coroutineSuspended)
            }
            3 -> {
                ResultChecks.throwOnFailure(result)
                return finish(result)
            }
            else -> {
                // The shown steps set index only to 0 through 3; any other value ends here with an
                // IllegalStateException whose message is built from the transformed characters.
                val key = (StateSeed.value() xor 0xfffff05a.toInt()).toShort()
                val shift = (StateSeed.value() xor 0xffff8547.toInt()).toShort()
                val raw = IntArray("".length)
                val cursor = StringCursor("")
                var count = 0
                while (cursor.hasNext()) {
                    val current = cursor.next()
                    val decoder = CharDecoder.of(current)
                    raw[count] = decoder.decodeChar(decoder.decodeValue(current) - (key + count) + shift)
                    count++
                }
                throw IllegalStateException(String(raw, 0, count))
            }
        }
    }

    private fun continueWith(
        result: Any?,
        coroutineScope: GestureScope,
        coroutineSuspended: Any?
    ): Any? {
        val unit2 = result as Unit2
        val collector = FloatHolder()
        val id = unit2.id()
        val type = unit2.type()
        val recorder = SlopRecorder(collector)
        value = coroutineScope
        flow = collector
        // The fields are set before the suspending call, so a resume lands in branch 2 with the
        // scope and collector restored.
        index = 2
        val slopResult = DragGestures.awaitTouchSlop(coroutineScope, id, type, recorder, this)
        if (slopResult === coroutineSuspended) return coroutineSuspended
        return continueWithCollector(slopResult, collector, coroutineScope, coroutineSuspended)
    }

    private fun continueWithCollector(
        result: Any?,
        collector: FloatHolder,
        coroutineScope: GestureScope,
        coroutineSuspended: Any?
    ): Any? {
        // A null slop result ends the gesture with Unit, and neither startBlock nor endBlock runs.
        val unit2 = result as Unit2? ?: return Unit
        action(PointOffset.pack(unit2.x()))
        // The FloatHolder was handed to the SlopRecorder in continueWith, so its element is read
        // only now, after the slop wait.
        onReady(unit2, collector.element)
        val id = unit2.id()
        val forwarder = DragForwarder(onReady)
        // The scope and collector are dropped before the last suspension because branch 3 needs
        // neither.
        value = null
        flow = null
        index = 3
        val dragResult = DragGestures.drag(coroutineScope, id, forwarder, this)
        if (dragResult === coroutineSuspended) return coroutineSuspended
        return finish(dragResult)
    }

    private fun finish(result: Any?): Any {
        // A true drag result runs startBlock and false runs endBlock; exactly one of them is
        // called.
        if (result as Boolean) {
            startBlock()
        } else {
            endBlock()
        }
        return Unit
    }

    override fun invoke(coroutineScope: GestureScope, continuation: Continuation2<in Unit>): Any? {
        return (create(coroutineScope, continuation) as CollectingContinuation4).invokeSuspend(Unit)
    }
}
