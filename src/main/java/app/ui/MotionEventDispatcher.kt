/*
 * Receives touch callbacks and routes each through one private dispatch method under a fixed
 * integer id, passing the callback's arguments in order. dispatchAny exposes the same routing to
 * callers that choose an id and supply the arguments themselves. dispatch reduces the id to a
 * case, casts the arguments that case expects, and returns a Boolean only for the one case that
 * marks the event handled; an id that matches no case yields null.
 */
package app.ui

import android.view.MotionEvent

open class MotionEventDispatcher : TouchHandler2 {

    override fun onDown(view: Tagged, isDown: Boolean) {
        dispatch(331001, view, isDown)
    }

    override fun onTap(view: Tagged, event: MotionEvent): Boolean = dispatch(278709, view, event) as Boolean

    override fun onLongPress(view: Tagged, event: MotionEvent) {
        dispatch(10819, view, event)
    }

    override fun onScroll(view: Tagged, event: MotionEvent, dragHeight: Int, availableHeight: Int) {
        dispatch(567824, view, event, dragHeight, availableHeight)
    }

    override fun onUp(view: Tagged, position: Boolean, isA11y: Boolean) {
        dispatch(311304, view, position, isA11y)
    }

    override fun dispatchAny(mix: Int, vararg args: Any?): Any? = dispatch(mix, *args)

    // Shared entry for all callbacks; only the tap case reports the event as handled.
    private fun dispatch(mix: Int, vararg args: Any?): Any? {
        var handled: Boolean? = null
        // The divisor is computed at run time from a constant and DispatchKey.slot4(), so which id
        // reaches which case depends on that value.
        when (mix % (0x866613cd.toInt() xor DispatchKey.slot4())) {
            // Each case's casts enforce argument types and order; a wrong type throws
            // ClassCastException and too few arguments throw an index error before anything is
            // returned.
            3169 -> {
                args[0] as Tagged?
                args[1] as MotionEvent?
                args[2] as Int
                args[3] as Int
            }
            4176 -> {
                args[0] as Tagged?
                args[1] as MotionEvent?
            }
            5494 -> {
                args[0] as Tagged?
                args[1] as Boolean
            }
            5726 -> {
                args[0] as Tagged?
                args[1] as Boolean
                args[2] as Boolean
            }
            6346 -> {
                args[0] as Tagged?
                args[1] as MotionEvent?
                handled = true
            }
            else -> return null
        }
        return handled
    }

    companion object {
        const val ZERO = 0
    }

}
