/*
 * Keeps the saved values of a suspended call; on resume it stores the result and re-enters
 * invokeSuspend1 with itself as continuation.
 */
package app.ui

class ContinuationState8(
    continuation: Continuation<in ContinuationState8>?
) : ContinuationImpl7(continuation) {
    @JvmField
    var data1: Any? = null
    @JvmField
    var data2: Any? = null
    @JvmField
    var field3: Any? = null
    @JvmField
    var field4: Int = 0
    @JvmField
    var field5: Any? = null
    @JvmField
    var field6: Any? = null
    @JvmField
    var field7: Any? = null
    override fun invokeSuspend(result: Any?): Any? {
        this.field3 = result
        // Sets only the sign bit and keeps the rest, so a field4 of 2 turns negative while its low
        // bits still read 2.
        field4 = field4 or Int.MIN_VALUE
        return invokeSuspend1(null, 0L, null, this)
    }
}
