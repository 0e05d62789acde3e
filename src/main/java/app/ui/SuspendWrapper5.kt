/*
 * Continuation that stores the resumed result, sets the highest bit of label, and then re-enters
 * host.resume, passing itself.
 */
package app.ui

import app.ui._u869u1ace_5

class SuspendWrapper5(
    @JvmField val host: SeedSource3,
    completion: _u869u1ace_5<Any?>?,
) : ContinuationBase(completion) {

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(`$result`: Any?): Any? {
        result = `$result`
        label = label or Int.MIN_VALUE
        return host.resume(null, this)
    }
}
