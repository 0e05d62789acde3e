/*
 * Continuation whose fields hold a suspended call's state across resumption, and which hands
 * control back to CoroutineUtils2.invokeSuspendCore.
 */
package app.ui

internal class SuspendContinuation47(completion: Continuation<in SuspendContinuation47>) :
    ContinuationBase(completion) {
    @JvmField
    var savedFlag: Boolean = false

    @JvmField
    var savedValue: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var savedOther: Any? = null

    override fun invokeSuspend(value: Any?): Any? {
        this.result = value
        // Sets the sign bit of label and keeps its low bits, so label 2 becomes Int.MIN_VALUE or
        // 2.
        this.label = this.label or Int.MIN_VALUE
        return CoroutineUtils2.invokeSuspendCore(null, false, null, this)
    }
}
