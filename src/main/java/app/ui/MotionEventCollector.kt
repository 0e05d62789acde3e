/*
 * Marks the flow active, then suspends in awaitPointerEvent with a PointerEventConsumer that wraps
 * onMotionEvent and takes null as its second argument.
 */
package app.ui

import android.view.MotionEvent

internal class MotionEventCollector(
    private val onMotionEvent: (MotionEvent) -> Unit
) : SuspendAction {
    override suspend fun collect(flow: FlowSource) {
        flow.setActive(true)
        flow.awaitPointerEvent(PointerEventConsumer(onMotionEvent, null))
    }
}
