/*
 * Wraps the android.window.BackEvent constructor and its four getters in plain functions, so
 * callers build events and read touch position, progress and swipe edge through one object.
 */
package app.ui

import android.window.BackEvent

internal object BackEventHelper {
    fun createOnBackEvent(touchX: Float, touchY: Float, progress: Float, swipeEdge: Int): BackEvent {
        return BackEvent(touchX, touchY, progress, swipeEdge)
    }

    fun progress(backEvent: BackEvent): Float {
        return backEvent.getProgress()
    }

    fun swipeEdge(backEvent: BackEvent): Int {
        return backEvent.getSwipeEdge()
    }

    fun touchX(backEvent: BackEvent): Float {
        return backEvent.getTouchX()
    }

    fun touchY(backEvent: BackEvent): Float {
        return backEvent.getTouchY()
    }
}
