/*
 * Declares touch callbacks that each take a Tagged target, plus a generic dispatch that takes an
 * integer code and arguments.
 */
package app.ui

import android.view.MotionEvent

interface TouchHandler2 {
    /**
     * Takes an integer code and variable arguments and returns an untyped result.
     */
    fun dispatch(what: Int, vararg args: Any?): Any?
    fun onDown(what: Tagged, arg1: MotionEvent): Boolean
    fun onLongPress(what: Tagged, arg1: MotionEvent)
    fun onPressChanged(what: Tagged, arg1: Boolean)
    fun onScroll(what: Tagged, arg1: MotionEvent, arg2: Int, arg3: Int)
    fun onStateChanged(what: Tagged, arg1: Boolean, arg2: Boolean)
}
