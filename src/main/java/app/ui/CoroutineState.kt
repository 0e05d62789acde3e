/*
 * Continuation frame whose invokeSuspend saves the resumed value, tags the label, and calls
 * DelayHelper.delay with zero delay, passing itself as the continuation.
 */
package app.ui

class CoroutineState<T>(callback: Continuation2<Any?>?) : ContinuationImpl7(callback) {
    // 状态机标签，恢复时会带上最高位标记
    @JvmField
    var label = 0

    // 挂起前保存的 long 值
    @JvmField
    var savedLong: Long = 0L

    // 挂起前保存的局部变量
    @JvmField
    var savedState: Any? = null

    // 挂起前保存的局部变量
    @JvmField
    var savedResult: Any? = null

    // 恢复后的结果值
    @JvmField
    var result: Any? = null


    override fun invokeSuspend(dataInput: Any?): Any? {
        result = dataInput
        // OR-ing with Int.MIN_VALUE sets only the sign bit, leaving the low label bits intact.
        label = label or Int.MIN_VALUE
        return DelayHelper.delay(0L, null, this)
    }
}
