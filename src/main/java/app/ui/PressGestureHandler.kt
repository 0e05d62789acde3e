/*
 * Tracks a press through the Idle, Pressed and Handled states and schedules MotionHandler-backed
 * work on Scheduler as pointer events arrive. onPointerEvent decides when dispatchPress runs.
 * dispatchPress schedules work and may switch to Handled, after which no further dispatching
 * happens until reset returns the state to Idle and clears handler.consumed.
 */
package app.ui

import android.os.SystemClock

class PressGestureHandler(val handler: MotionHandler) : BaseGestureHandler() {
    var gestureState = GestureState.Idle

    override val shouldIntercept get() = true

    /**
     * A cancel while Idle or Handled does nothing, so a Handled state survives a cancel.
     */
    override fun onCancel() {
        if (gestureState == GestureState.Pressed) {
            Scheduler.post(
                SystemClock.uptimeMillis(),
                gate = MotionEventForwarder(handler)
            )
            reset()
        }
    }

    /**
     * If any pointer is already consumed, one-shot work is scheduled only when Pressed, and the
     * state becomes Handled either way. Otherwise work goes through MotionEventHandler, and while
     * Pressed every pointer is consumed and the processor stays enabled only while
     * handler.consumed is false. A null currentItem throws before anything is scheduled.
     */
    private fun dispatchPress(aware: PointerEventState) {
        val pointers = aware.changes
        for (i in pointers.indices) {
            if (pointers[i].isConsumed) {
                if (gestureState == GestureState.Pressed) Scheduler.scheduleOnce(
                    aware,
                    event = currentItem()?.hitTest(PointOffset.zero)
                        ?: throw IllegalStateException(
                            GestureTextDecoder.decode(
                                "",
                                (GestureCipherKey.value() xor 0xa78).toShort(),
                                (GestureCipherKey.value() xor 0x10ad).toShort()
                            )
                        ),
                    gate = MotionEventHandler2(handler)
                )
                gestureState = GestureState.Handled
                return
            }
        }
        Scheduler.schedule(
            stateAware = aware,
            event = currentItem()?.hitTest(PointOffset.zero)
                ?: throw IllegalStateException(
                    GestureTextDecoder.decode(
                        "",
                        (GestureCipherKey.value() xor 0xa78).toShort(),
                        (GestureCipherKey.value() xor 0x10ad).toShort()
                    )
                ),
            gate = MotionEventHandler(this, handler)
        )
        if (gestureState == GestureState.Pressed) {
            pointers.forEach { it.consume() }
            aware.processor?.setEnabled(!handler.consumed)
        }
    }

    private fun reset() {
        gestureState = GestureState.Idle
        handler.consumed = false
    }

    override fun onPointerEvent(stateAware: PointerEventState, eventPhase: PointerPhase, bounds: Long) {
        val pointers = stateAware.changes
        // Example: one pointer down with handler.consumed false gives true, and all pointers up
        // gives false unless handler.consumed is still set.
        val isPressing = handler.consumed || pointers.any { it.isDown || it.isDownAndUnconsumed }
        if (gestureState != GestureState.Handled) {
            if (eventPhase == PointerPhase.Press && isPressing) {
                dispatchPress(stateAware)
            }
            if (eventPhase == PointerPhase.Release && !isPressing) {
                dispatchPress(stateAware)
            }
        }
        // An empty change list resets at once, because the loop has nothing to reject.
        if (eventPhase == PointerPhase.Release) {
            // Reset only once every pointer satisfies the release condition
            for (i in pointers.indices) if (!pointers[i].isDownAndUnconsumed) return
            reset()
        }
    }
}
