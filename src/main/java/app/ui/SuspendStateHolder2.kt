/*
 * Continuation frame for the suspending debounce call. It records the result it is resumed with
 * and enters debounce again with itself. It keeps a progress label and three saved arguments
 * between resumptions.
 */
package app.ui

import kotlin.coroutines.Continuation

class SuspendStateHolder2(completion: Continuation<*>?) : ContinuationBase(completion) {
    var label = 0

    var result: Any? = null

    var arg0: Any? = null
    var arg1: Any? = null
    var arg2: Any? = null

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // the sign bit marks a resumed call
        this.label = this.label or Int.MIN_VALUE
        return debounce(null, 0L, this)
    }
}
