/*
 * Holds the state of one suspended call: invokeSuspend stores the resumed result, sets the sign
 * bit of label while keeping its lower bits, then passes this object back to CoroutineUtils2.run.
 */
package app.ui

class SuspendState3(continuation : CallerContinuation<in SuspendState3>?):ContinuationBase(continuation as CallerContinuation<Any?>?){
    @JvmField
    var continuation: Any ?= null

    @JvmField
    var label = 0

    @JvmField
    var resumed = false

    @JvmField
    var result: Any? = null

    @JvmField
    var temp: Any? = null
    override fun invokeSuspend(result : Any?):Any?{
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return CoroutineUtils2.run(null ,false,null ,this)
    }
}
