/*
 * Drives one gesture as a state machine over labels 0 to 3. It first waits for a press through
 * CoroutineUtils2.awaitState. Next it waits on that pointer through FlowOps.getId, with a
 * FloatRecorder filling a FloatHolder. Finally it forwards later moves through FlowOps.id using a
 * MoveForwarder. Before returning COROUTINE_SUSPENDED, each suspension point stores the locals it
 * still needs in scope and savedHolder.
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Restricted suspend lambda for one gesture: waits for the first press, then for the pointer to
 * start moving, reports the start and each move, and finally calls [onEnd] or [onCancel]
 * depending on the result of the tracking.
 */
class CombineCollector(
    val onStart: Function1<PointerPosition, Unit>,
    val onMove: Function2<PropertyInfo, Float, Unit>,
    val onEnd: ValueProducer<Unit>,
    val onCancel: ValueProducer<Unit>,
    completion: Continuation<Any?>?,
) : ResumableLambda(2, completion), Function2<GestureEventScope, Continuation<Unit>, Any?> {

    /**
     * Holds the GestureEventScope from create and keeps it across the label-1 and label-2
     * suspensions.
     */
    var scope: Any? = null
    var label = 0
    /**
     * Holds the FloatHolder the recorder writes into, kept across the label-2 suspension so its
     * value can be passed to onMove.
     */
    var savedHolder: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val collector = CombineCollector(onStart, onMove, onEnd, onCancel, completion as Continuation<Any?>)
        collector.scope = value
        @Suppress("UNCHECKED_CAST")
        return collector as Continuation<Unit>
    }

    public override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val suspended = COROUTINE_SUSPENDED
        // Label 3 resumes with the Boolean result of FlowOps.id and goes straight to choosing
        // onEnd or onCancel.
        if (label == 3) {
            ResultKt.throwOnFailure(result)
        } else {
            val eventScope: GestureEventScope
            val moved: FloatHolder
            if (label == 2) {
                moved = savedHolder as FloatHolder
                eventScope = scope as GestureEventScope
                ResultKt.throwOnFailure(result)
            } else {
                if (label == 0) {
                    ResultKt.throwOnFailure(result)
                    eventScope = scope as GestureEventScope
                    scope = eventScope
                    label = 1
                    // Label is set to 1 before the call, so a suspended call resumes in the
                    // label-1 branch with the press as its result.
                    outcome = CoroutineUtils2.awaitState(eventScope, false, null, this, 2, null)
                    if (outcome === suspended) {
                        return suspended
                    }
                } else if (label == 1) {
                    eventScope = scope as GestureEventScope
                    ResultKt.throwOnFailure(result)
                } else {
                    // Builds the message thrown when resumed in an unexpected state.
                    val seed = (MaskSeed.value() xor 0xffffe131.toInt()).toShort()
                    val shift = (MaskSeed.value() xor 0xffffa355.toInt()).toShort()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var count = 0
                    while (reader.hasMore()) {
                        val code = reader.next()
                        val codec = CharCodec.of(code)
                        codes[count] = codec.encode(codec.decode(code) - (seed + count) - shift)
                        count++
                    }
                    throw IllegalStateException(String(codes, 0, count))
                }
                // Both the direct path and the resumed path reach this line with outcome holding
                // the press.
                val down = outcome as PropertyInfo
                // A fresh holder is made for each gesture; the recorder writes into it the value
                // that onMove later receives.
                moved = FloatHolder()
                val pointerId = down.id()
                val pointerType = down.extraPoints()
                val recorder = FloatRecorder(moved)
                scope = eventScope
                savedHolder = moved
                label = 2
                outcome = FlowOps.getId(eventScope, pointerId, pointerType, recorder, this)
                if (outcome === suspended) {
                    return suspended
                }
            }
            // A null result makes the gesture return without calling any of the four callbacks.
            val change = outcome as PropertyInfo? ?: return Unit
            // onStart gets the change's position before the first onMove, which also receives the
            // value the recorder stored.
            onStart.invoke(change.position())
            onMove.invoke(change, moved.value)
            val changeId = change.id()
            val forwarder = MoveForwarder(onMove)
            // Both fields are cleared because the label-3 path reads neither of them.
            scope = null
            savedHolder = null
            label = 3
            outcome = FlowOps.id(eventScope, changeId, forwarder, this)
            if (outcome === suspended) {
                return suspended
            }
        }
        // true calls onEnd and false calls onCancel; either way the lambda then completes with
        // Unit.
        if (outcome as Boolean) {
            onEnd.invoke()
        } else {
            onCancel.invoke()
        }
        return Unit
    }

    override fun invoke(p1: GestureEventScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as CombineCollector).invokeSuspend(Unit)

}
