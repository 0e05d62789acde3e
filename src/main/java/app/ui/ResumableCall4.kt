/*
 * Continuation state for a suspended call. label, saved and result2 record its progress, and
 * invokeSuspend routes through call.
 */
package app.ui

internal class ResumableCall4<T>(completion: Continuation2<Any?>) : ContinuationImpl7(completion) {
    var label = 0
    var saved: Any? = null
    var result2: Any? = null

    override fun call(i: Int, vararg os: Any?): Any? {
        // Unmatched cases pass this reduced id to super.call, not the raw one.
        val i2 = i % (0x866613cd.toInt() xor DispatchKey.value())
        return when (i2) {
            // Stores the result, flags the continuation as resumed and re-enters the suspended call
            6 -> {
                result2 = os[0]
                // Setting the sign bit marks the continuation as resumed and keeps the lower label
                // bits.
                label = label or Int.MIN_VALUE
                PendingCall.resume(null, null, this)
            }

            else -> super.call(i2, *os)
        }
    }

    override fun invokeSuspend(value: Any): Any? {
        return call(518160, value)
    }
}
