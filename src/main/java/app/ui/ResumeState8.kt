/*
 * Keeps the suspended state of a call into FlowOperators.fire: the value a resumed child returned,
 * a label and one saved local.
 */
package app.ui

import kotlin.coroutines.Continuation

@Suppress("UNCHECKED_CAST")
internal class ResumeState8(continuation: Continuation<in ResumeState8>?) :
    ContinuationBase(continuation as Continuation<Any?>?) {
    @JvmField
    var result: Any? = null // 子挂起点的返回值
    @JvmField
    var label = 0
    @JvmField
    var document: Any? = null // 局部变量
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Bit 31 is set on label while its lower bits are kept, and fire is then re-entered with
        // this same frame.
        label = label or (1 shl 31)
        return FlowOperators.fire(null, this)
    }

}
