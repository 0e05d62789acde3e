package app.ui

/**
 * Receives drag start, update and end, fling, settle and cancel events from a gesture.
 */
interface GestureCallbacks {
    fun onDragStart()
    fun onDragUpdate(delta: Long)
    fun onDragEnd()
    fun onFling(velocity: Long)
    fun onSettle(position: Long)
    fun onCancel()
}
