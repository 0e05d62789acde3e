/*
 * Holds the state of a suspended call: the resume value in result, a state label, and a content
 * slot. On resume, invokeSuspend passes its value to dispatchCall under a fixed id. One case
 * stores the value, sets the label's sign bit and restarts FlowBuilder.start with this object as
 * the continuation. Other ids go to the base class.
 */
package app.ui

class ComposeSuspendLambda2<T>(completion: Continuation2<ComposeSuspendLambda2<*>>?) :
    ContinuationBase(completion) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    @JvmField
    var content: Any? = null

    // Routes an operation id to its handler; unknown ids go to the base class.
    private fun dispatchCall(id: Int, vararg args: Any?): Any? {
        val index = id % (0x866613cd.toInt() xor DispatchKey.value())
        when (index) {
            6 -> {
                result = args[0]
                // ORing in the sign bit leaves the lower state bits unchanged; for example, label
                // 1 becomes 0x80000001.
                label = label or Integer.MIN_VALUE
                return FlowBuilder.start(null, null, this)
            }
            else -> return super.dispatch(index, *args)
        }
    }

    override fun invokeSuspend(`$result`: Any?): Any? {
        return dispatchCall(345442, `$result`)
    }

    override fun dispatch(id: Int, vararg args: Any?): Any? {
        return dispatchCall(id, *args)
    }
}
