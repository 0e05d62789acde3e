/*
 * Forwards a MotionEvent to an AndroidViewHolder and returns the holder's answer on whether it
 * handled the event.
 */
package app.ui

import android.view.MotionEvent
import androidx.compose.ui.viewinterop.AndroidViewHolder

internal class TouchEventDispatcher(private val holder: AndroidViewHolder) : LambdaBase<Boolean>(1), Function1<MotionEvent, Boolean> {
    override fun invoke(motionEvent: MotionEvent): Boolean {
        // actionMasked strips the pointer index, so a pointer down or up from any finger matches.
        // Any action not listed, such as hover or scroll, goes to dispatchGenericMotionEvent.
        when(motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_OUTSIDE -> {
                return holder.dispatchTouchEvent(motionEvent)
            }

            else -> return holder.dispatchGenericMotionEvent(motionEvent)
        }
    }
}
