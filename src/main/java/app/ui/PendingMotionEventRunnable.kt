/*
 * Replays a pending motion event on an AndroidComposeView as a move or hover-move, unless the
 * event has already ended.
 */
package app.ui

import androidx.compose.ui.platform.AndroidComposeView

class PendingMotionEventRunnable(
    @JvmField val view: AndroidComposeView,
) : Runnable {

    override fun run() {
        // This clears any still-queued posts of this runnable, so it does not fire again for the
        // same event.
        view.removeCallbacks(this)
        val motionEvent = AndroidComposeView.`_᫁`(view)
        if (motionEvent != null) {
            // Tool type 3 is MotionEvent.TOOL_TYPE_MOUSE; for it, both ACTION_HOVER_EXIT (10) and
            // ACTION_UP (1) stop the replay, while other tools stop only on ACTION_UP.
            val isStylusHover = (motionEvent.getToolType(0
            ) == 3)
            val action = motionEvent.actionMasked
            if (isStylusHover) {
                if (action == 10 || action == 1) {
                    return
                }
            } else if (action == 1) {
                return
            }
            // Hover enter (9) and hover move (7) map to hover move 7; every other action, e.g.
            // ACTION_DOWN 0, maps to ACTION_MOVE 2.
            val newAction = when (action) {
                7, 9 -> 7
                else -> {
                    2
                }
            }
            AndroidComposeView.`ࡳ`(
                view,
                motionEvent,
                newAction,
                AndroidComposeView.`ࡩ`(view),
                false
            )
        }
    }
}
